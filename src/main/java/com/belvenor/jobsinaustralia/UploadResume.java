/*
 * Lets the user choose a PDF résumé and upload it. The choose button checks READ_EXTERNAL_STORAGE
 * and asks for it with request code 1 when missing; a grant in the result leads to chooseResume,
 * which opens a chooser for application/pdf under pickRequestCode. onActivityResult turns the
 * returned URI into a file path, shows the file name and sets resumeSelected. The save menu action
 * requires that flag before it posts the user's ID, name, email and the file as a multipart
 * upload. The same menu also offers logout through a confirmation dialog, and up-navigation
 * through onBackPressed.
 */
package com.belvenor.jobsinaustralia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import http.HttpTask;
import http.MultipartEncoder;

import java.io.File;

import listeners.LogoutCancelListener;
import listeners.LogoutConfirmListener;
import listeners.ResumeUploadCallback;
import listeners.ResumeUploadErrorListener;
import listeners.ResumeUploadProgressListener;

import utils.Constants;
import utils.FileUtils;
import utils.NetworkUtils;

public class UploadResume extends AppCompatActivity {
    public TextView chooseResumeButton, resumeNameText;
    public Toolbar toolbar;


    public static final int NO_FLAG = 0;
    public ProgressDialog progressDialog;
    public MyApplication application;
    /**
     * resumePath is the file picked last, or null when the path could not be resolved. resumeUrl
     * is not used in this class.
     */
    public String resumeUrl, resumePath;
    /**
     * Gates the upload. It becomes true only after a URI resolves to a file path, and it reverts
     * to false when a later pick fails to resolve.
     */
    public boolean resumeSelected = false;
    /**
     * onActivityResult matches this code to recognise the chooser's result.
     */
    public int pickRequestCode = 3000;
    /**
     * onCreate makes one of the two visible, depending on whether Constants.savedResumePath is
     * empty.
     */
    public ImageView cvImageView, noCvImageView;

    public final void chooseResume() {
        Intent intent = Intent.createChooser(FileUtils.createGetContentIntent("application/pdf"), getString(R.string.chooser_doc_title));
        try {
            // If no app can handle the chooser intent, the exception is only logged, and the
            // screen stays as it was.
            startActivityForResult(intent, pickRequestCode);
        } catch (android.content.ActivityNotFoundException e) {
            Log.e("UploadResume", "Something wrong image selection: " + e);
        }
    }

    @Override
    public final void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        // A cancelled pick, or a result with null data, changes nothing, so any earlier selection
        // stays in place.
        if (request == pickRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                Uri returnUri = data.getData();
                // getPath returns null when it cannot map the URI to a file path. In that case the
                // toast is shown and any earlier selection is dropped.
                String filePath = FileUtils.getPath(this, returnUri);
                resumePath = filePath;
                if (filePath != null) {
                    Log.d("UploadResume", "PATH: " + resumePath);
                    File cvFile = new File(resumePath);
                    // canRead only affects logging, so an unreadable path is still accepted as
                    // selected.
                    if (cvFile.canRead())
                        Log.d("UploadResume", "File Type: " + cvFile.getAbsolutePath());

                    // The text after the last slash is shown as the name.
                    // "/storage/Download/cv.pdf" shows "cv.pdf". A path with no slash gives
                    // lastIndexOf -1, so the whole string is shown.
                    resumeNameText.setText(resumePath.substring(resumePath.lastIndexOf("/") + 1));
                    resumeSelected = true;
                } else {
                    resumeSelected = false;
                    Toast.makeText(UploadResume.this, "selected pdf not in internal storage!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_upload_resume);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.upload_cv));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        application = MyApplication.getInstance();
        chooseResumeButton = findViewById(R.id.btnChooseResume);
        resumeNameText = findViewById(R.id.textResume);
        cvImageView = findViewById(R.id.cvImage);
        noCvImageView = findViewById(R.id.noCvImage);
        Log.e("UploadResume", "Resume Path: " + Constants.savedResumePath);

        // Both images start hidden as far as this code is concerned. Only one is made visible,
        // based on whether a résumé path was saved earlier.
        if (!Constants.savedResumePath.isEmpty()) cvImageView.setVisibility(View.VISIBLE);
        else noCvImageView.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);

        chooseResumeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // With permission granted, the chooser opens at once. Otherwise the system dialog
                // is shown, and onRequestPermissionsResult continues from there.
                if (ContextCompat.checkSelfPermission(UploadResume.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permission", "Permission already granted.");
                    chooseResume();
                } else {
                    ActivityCompat.requestPermissions(UploadResume.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // The first item of menu_profile gets the save icon. This screen reuses that menu for
        // upload.
        menu.getItem(0).setIcon(R.drawable.ic_save);
        return true;
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                if (NetworkUtils.isConnected(UploadResume.this)) {
                    if (resumeSelected) {
                        HttpTask resumeAsyncTask = HttpTask.create(Constants.uploadResumeUrl);
                        resumeAsyncTask.method = "POST";
                        resumeAsyncTask.timeout = 120000;
                        // The user's ID, name and email come from the application object. They are
                        // sent as text parts alongside the PDF file part.
                        resumeAsyncTask.paramEncoder = new MultipartEncoder(2);

                        // with parameter
                        resumeAsyncTask.addParam("user_id", application.getUserID());
                        resumeAsyncTask.addParam("name", application.getUserName());
                        resumeAsyncTask.addParam("email", application.getUserEmail());
                        if (resumeSelected)
                            resumeAsyncTask.addFile("user_resume", new File(resumePath));
                        // The progress, error and result listeners each handle one stage of the
                        // request. The error and result listeners also receive this activity.
                        resumeAsyncTask.progressListener = new ResumeUploadProgressListener();
                        resumeAsyncTask.errorListener = new ResumeUploadErrorListener(this);
                        resumeAsyncTask.resultCallback = new ResumeUploadCallback(this);
                        resumeAsyncTask.execute();
                    } else
                        showMessage("please select your Resume/CV!");
                } else
                    showMessage(getString(R.string.conne_msg1));
                break;
            case R.id.menu_logout:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UploadResume.this);
                // set title
                alertDialogBuilder.P.mTitle = getString(R.string.menu_logout);
                // set dialog message
                alertDialogBuilder.P.mMessage = getString(R.string.logout_msg);
                // The confirm and cancel listeners decide what happens after the dialog. This
                // method only shows it.
                alertDialogBuilder.setPositiveButton(new LogoutConfirmListener(this));
                alertDialogBuilder.setNegativeButton(new LogoutCancelListener());
                // create alert dialog and show it
                alertDialogBuilder.show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items return true so the menu event is not passed on. Unknown items go to the
        // superclass in the default branch.
        return true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request made from the choose button. Results for other codes are
        // ignored.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // permission was granted!
                chooseResume();
                Toast.makeText(UploadResume.this,
                        "Permission accepted", Toast.LENGTH_LONG).show();

            } else {
                // permission denied!
                Toast.makeText(UploadResume.this,
                        "Permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void showMessage(String message){
        Toast.makeText(UploadResume.this, message, Toast.LENGTH_LONG).show();
    }
}

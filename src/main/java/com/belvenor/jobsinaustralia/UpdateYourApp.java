package com.belvenor.jobsinaustralia;

/** Asks for the app's version_name. A plain screen here. */
public class UpdateYourApp extends PlainScreenActivity {
}

// Stand-in for Google Mobile Ads' AdLoader builder delegate (x3.g0_2): takes the listeners, c builds the loader.
package x3;

import android.os.RemoteException;

import a5.dx;

public class g0_2 {
    private n3_2 listener;
    private dx loadedListener;

    public void a2(n3_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void y3(dx loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public d0_2 c() throws RemoteException {
        return new d0_2(listener, loadedListener);
    }
}

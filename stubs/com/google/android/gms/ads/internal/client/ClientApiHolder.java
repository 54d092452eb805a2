// Stand-in for Google Mobile Ads' client holder: instance.clientApi is the client.
package com.google.android.gms.ads.internal.client;

public class ClientApiHolder {
    public static final ClientApiHolder instance = new ClientApiHolder();
    public final ClientApi clientApi = new ClientApi();
}

// Stand-in for Google Mobile Ads' client API.
package com.google.android.gms.ads.internal.client;

public class ClientApi {
}

// Stand-in for AndroidX's ActivityResultContracts: the RequestPermission contract.
package androidx.activity.result.contract;

public class ActivityResultContracts {
    /**
     * Empty here; AndroidX's contract builds the permission request and reads its answer.
     */
    public static class RequestPermission {
    }
}

// Stand-in for androidx.activity's ActivityResultCallback: hears the result of a launched request.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}

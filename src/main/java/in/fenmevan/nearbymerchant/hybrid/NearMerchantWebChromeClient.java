package in.fenmevan.nearbymerchant.hybrid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrabex.essential.utils.FileUtil;

import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.upload.takepicUtils.UriUtil;

import java.io.File;

import timber.log.Timber;

public class NearMerchantWebChromeClient extends WebChromeClient {

    private WebLogicFragment fragment;
    /**
     * Raw type so it can hold either the single-Uri callback from openFileChooser or the Uri[]
     * callback from onShowFileChooser; onChooseFileResult picks the value shape by SDK level.
     */
    private ValueCallback mUploadMsg;
    /**
     * Path the camera intent writes to. It is replaced on every chooser launch and stays empty
     * until the first one.
     */
    private String cameraFilePath = "";
    private JsResult mResult;
    /**
     * Used as the request code when the chooser is started, not as a result code.
     */
    public static final int FILECHOOSER_RESULTCODE = 10001;


    public NearMerchantWebChromeClient(WebLogicFragment fragment) {
        this.fragment = fragment;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir());
        // The name is the current time in milliseconds plus ".jpg", so each capture gets a new
        // file in the cache directory.
        cameraFilePath = CachePathUtil.getImageCacheDir() + File.separator + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra("orientation", 0);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
        return cameraIntent;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        // The camera intent is offered as an extra initial option beside the main intent that the
        // caller sets.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
        return chooser;
    }

    private Intent createDefaultOpenableIntent(String acceptType) {
        // Create and return a chooser with the default OPENABLE
        // action and the camera.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (TextUtils.isEmpty(acceptType)){
            acceptType = "*/*";
        }
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, acceptType);
        // Building the camera intent here also resets cameraFilePath, so each chooser launch
        // points at a fresh photo file.
        Intent chooser = createChooserIntent(createCameraIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private void openFile(String acceptType) {
        fragment.startActivityForResult(createDefaultOpenableIntent(acceptType), FILECHOOSER_RESULTCODE);
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);

            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (imageFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }
            }
        } finally {
            if (cursor != null && (cursor.isClosed() != true)) {
                cursor.close();
            }
        }
    }

    /**
     * A result that arrives with no pending callback is ignored.
     */
    public void onChooseFileResult(int resultCode, Intent result) {
        if (mUploadMsg == null) {
            return;
        }
        Uri uri = null;
        if (result != null && resultCode == Activity.RESULT_OK) {
            uri = result.getData();
        }

        // A null result Intent falls back to the last camera path; if nothing was written there,
        // getImageContentUri returns null and the failure path below runs.
        if (result == null && !TextUtils.isEmpty(cameraFilePath)) {
            uri = getImageContentUri(fragment.getContext(), new File(cameraFilePath));
        }

        // Each failure path still answers the callback with null and clears it, so the page is not
        // left waiting and can ask again.
        if (uri == null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg =null;
            return;
        }

        Timber.v("onActivityResult" + uri.toString());
        String realPath = UriUtil.getPath(fragment.getContext(), uri);
        if (TextUtils.isEmpty(realPath)) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
            return;
        }
        Uri afterParserUri = Uri.fromFile(new File(realPath));
        Timber.v("onActivityResult after parser uri:" + afterParserUri.toString());

        // On Lollipop and later the stored callback is the Uri[] one from onShowFileChooser; older
        // levels get a single Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = new Uri[]{afterParserUri};
            mUploadMsg.onReceiveValue(results);

        } else {
            mUploadMsg.onReceiveValue(afterParserUri);
        }
        mUploadMsg = null;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.i("--Js Console.log:--", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants location access to every origin without retaining the grant.
        callback.invoke(origin, true, false);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult mResult) {
        // Kept so that onStop can cancel this result later.
        this.mResult = mResult;
        // If the fragment is detached or its activity is missing or finishing, the alert is
        // cancelled and true is returned, so no dialog is shown.
        if (fragment.isDetached() || fragment.getActivity() == null
                || fragment.getActivity().isFinishing()) {
            this.mResult.cancel();
            return true;
        }
        return super.onJsAlert(view, url, message, mResult);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Timber.v("web load progress" + newProgress);

    }

    @Override
    @SuppressLint("NewApi")
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Timber.v("file chooser params：" + fileChooserParams.toString());
        // A still-pending earlier callback is answered with null before it is replaced.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }

        mUploadMsg = filePathCallback;
        String acceptType = "*/*";
        if (null != fileChooserParams.getAcceptTypes() && fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }
        openFile(acceptType);

        // Returning true tells the WebView that this client will invoke filePathCallback.
        return true;
    }

    /**
     * Cancels the most recently stored alert result, if there is one.
     */
    public void onStop() {
        if (mResult != null) {
            mResult.cancel();
        }
    }

    /**
     * Single-Uri variants of the file request. All three replace a pending callback in the same
     * way and ignore capture; they differ only in the accept type they pass on.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        Timber.v("in openFile Uri Callback");
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = uploadFile;
        openFile(null);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        Timber.v("in openFile Uri Callback has accept Type" + acceptType);
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = uploadFile;

        openFile(acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        Timber.v("in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = uploadFile;

        openFile(acceptType);
    }

}

package in.fenmevan.nearbymerchant.upload;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

/**
 * Uploads through the WX host's file service instead of the merchant server's.
 */
public class QiNiuUploader extends QFUploader2 {

    public QiNiuUploader(Context context, UploadManager manager) {
        super(context, manager);
    }

    @Override
    protected String uploadUrl() {
        return ConstValue.SERVER_WX_CYRABEX + UPLOAD_PATH;
    }
}

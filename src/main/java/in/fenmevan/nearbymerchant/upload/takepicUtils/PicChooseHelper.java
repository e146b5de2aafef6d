/*
 * Runs the take-photo, pick-from-gallery and optional system-crop flows, launching each with
 * startActivityForResult from the fragment when one is set, otherwise from the context cast to
 * Activity. The host passes its activity results to receivePics, which routes by request code. In
 * TAKE_PIC_MODE_ONLY a camera or gallery picture is compressed into a new .jpg under
 * ImageUploadUtils.getPICTURE_DIR(). In TAKE_PIC_MODE_CROP it launches cropPicture and returns
 * null, and the later REQUEST_CROP_PICTURE result is compressed and returned; paths kept in fields
 * carry state between rounds, so one instance must receive every result.
 */
package in.fenmevan.nearbymerchant.upload.takepicUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;

import java.io.File;
import java.io.FileNotFoundException;

import timber.log.Timber;

/**
 *  拍照、从相册选择 工具助手类
 *
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class PicChooseHelper {

    private static final String TAG = "PicChooseHelper";

    /*------start------图片压缩质量最佳值--------------*/
    private static final int IMG_QUILTY = 80;
    /*------end-------图片压缩质量最佳值--------------*/

    private static PicChooseHelper instance;
    /**
     * Reassigned by createInstance(Activity) on reuse; with no fragment it must be an Activity,
     * since every launch casts it.
     */
    private Context context;
    /**
     * Null for Activity-based helpers; when set, all launches go through it.
     */
    private Fragment fragment;

    /**
     * 拍照的原图的路径
     */
    private String tempTakePicImagePath;
    /**
     * Crop aspect ratio, read only when cropPicture builds the intent; 4:3 unless the setters
     * change it.
     */
    public int aspectX = 4;
    public int aspectY = 3;
    /**
     * 当前拍照的目标是否为裁剪
     */
    public static final int TAKE_PIC_MODE_CROP = 1;
    public static final int TAKE_PIC_MODE_ONLY = 2;
    private int currentTakePicType = TAKE_PIC_MODE_ONLY;
    /**
     * 用来存放裁剪过的图片的地址
     */
    private String tempCropPicImagePath;
    /**
     * Origin path saved when a crop starts and reported with the crop result; it keeps its last
     * value until the next crop.
     */
    private String beforCropImgPath;

    /**
     * The host must hand these codes back to receivePics unchanged; they share the request-code
     * space of the calling Activity or Fragment.
     */
    public static final int REQUEST_TAKE_PICTURE = 10; // 拍照
    public static final int REQUEST_SELECT_PIC = 11; // 从相册选取照片
    public static final int REQUEST_CROP_PICTURE = 12;// 裁剪照片

    public static final int crop_w = 800; // 裁剪框的宽度
    public static final int crop_h= 800; // 裁剪框的高度



    private PicChooseHelper(Context context, int currentTakePicType) {
        init(null, context, currentTakePicType);
    }

    private PicChooseHelper(Fragment fragment, Context context, int currentTakePicType) {
        init(fragment, context, currentTakePicType);
    }

    /**
     * The directory string is joined with no added separator, and two calls in the same
     * millisecond give the same path.
     */
    @NonNull
    private String createFinalPicSavePath() {
        return ImageUploadUtils.getPICTURE_DIR() + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Caches one Activity-based instance. Later calls return it bound to the given context, keep
     * its first mode, and ignore the mode passed in.
     */
    public static PicChooseHelper createInstance(Activity context, int currentTakePicType) {
        if (instance == null) {
            instance = new PicChooseHelper(context, currentTakePicType);
        } else {
            // Only the context changes; init is not rerun, so no storage check happens and temp
            // paths from earlier rounds carry over.
            instance.context = context;
        }
        return instance;
    }

    /**
     * Unlike the Activity overload this builds a new helper on each call; the context is read now,
     * so a fragment that is not attached passes null.
     */
    public static PicChooseHelper createInstance(Fragment fragment, int currentTakePicType) {
        return new PicChooseHelper(fragment, fragment.getContext(), currentTakePicType);
    }


    /**
     * Reads the MediaStore DATA column for the uri. No row or an empty value shows a toast and
     * returns ""; an exception is only logged, and whatever was read so far is returned, "" if
     * nothing.
     */
    private String getFilePath(Uri uri) {
        String imagePath = "";
        Cursor cursor = null;
        try {
            String[] ImagePath = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, ImagePath, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                imagePath = cursor.getString(column_index);
                if (null == imagePath || imagePath.equals("")) {
                    ToastUtil.showShort(context, R.string.file_not_exist);
                    return "";
                }
            } else {
                ToastUtil.showShort(context, R.string.file_not_exist);
                return "";
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        } finally {

            if (cursor != null && !cursor.isClosed())
                cursor.close();
            cursor = null;

        }
        return imagePath;
    }

    /**
     * Fields are assigned before the storage check so they are set even on the early return; a
     * failed mkdirs only shows a toast.
     */
    private void init(Fragment fragment, Context context, int currentTakePicType) {
        this.fragment = fragment;

        this.context = context;
        this.currentTakePicType = currentTakePicType;
        if (!ImageUploadUtils.haveSdcard()) {
            ToastUtil.showShort(context, context.getString(R.string.no_sdcard));
            return;
        }
        File sdCardDir = new File(ImageUploadUtils.getPICTURE_DIR());
        if (!sdCardDir.exists()) {
            if (!sdCardDir.mkdirs()) {
                ToastUtil.showShort(context, R.string.create_file_failed);

            }

        }
    }

    /**
     * 从相册选择图片
     */
    public void chooseFromGallery() {

        // Launch failures are logged, not thrown, so the caller gets no signal that nothing
        // opened.
        try {
            Intent selectPicIntent = PicChooseUtil.createGalleryPicIntent();
            if (null != fragment) {
                fragment.startActivityForResult(selectPicIntent, REQUEST_SELECT_PIC);
            } else {
                ((Activity) context).startActivityForResult(selectPicIntent, REQUEST_SELECT_PIC);
            }
        } catch (Exception e) {
            NearLogger.log(e);
        }

    }

    /**
     * 拍照
     */
    public void takePicture() {
        try {

            // Kept in a field because receivePics reads the camera output path from here, not from
            // the result Intent; a second takePicture before that result replaces it.
            tempTakePicImagePath = PicChooseUtil.createTempPicPath();
            Intent takePicIntent = PicChooseUtil.createTakePicIntent(context, tempTakePicImagePath);
            if (null != fragment) {
                fragment.startActivityForResult(takePicIntent, REQUEST_TAKE_PICTURE);
            } else {
                ((Activity) context).startActivityForResult(takePicIntent, REQUEST_TAKE_PICTURE);
            }
        } catch (Exception e) {
            NearLogger.log(e);
        }
    }


    /**
     * 裁剪图片
     */
    public void cropPicture(Uri imageUri) {
        try {
            Log.i(TAG, "cropPicture: srcUri = " + imageUri);
            String srcPath = UriUtil.getPath(context, imageUri);
            // If the external cache dir is unavailable, the exception is printed by the catch
            // below and no crop screen opens.
            String savedFilePath = context.getExternalCacheDir().getAbsolutePath() + File.separator + "crop_ " + System.currentTimeMillis() + ".png";
            tempCropPicImagePath = savedFilePath;
            // aspectX and aspectY are read here, so their setters must run before the crop starts.
            Intent cropIntent = PicChooseUtil.createSystemCropIntent(context, srcPath, aspectX, aspectY, savedFilePath);

            if (fragment != null) {
                fragment.startActivityForResult(cropIntent, REQUEST_CROP_PICTURE);
            } else {
                ((Activity) context).startActivityForResult(cropIntent, REQUEST_CROP_PICTURE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回的照片数据
     */
    public PictureBean receivePics(int requestCode, int resultCode, Intent data) throws FileNotFoundException {

        String pictureSavePath = "";
        PictureBean photoInformation = null;

        // Cancellation returns null; only crop and gallery cancels show a toast. Result codes
        // other than OK and CANCELED also return null.
        if (resultCode == Activity.RESULT_CANCELED) {
            // 操作被取消了
            if (requestCode == REQUEST_CROP_PICTURE) {
                ToastUtil.showShort(context, R.string.pic_crop_failed);

            } else if (requestCode == REQUEST_SELECT_PIC) {
                ToastUtil.showShort(context, R.string.pic_crop_cancel);

            }
        } else if (resultCode == Activity.RESULT_OK) {
            // 压缩图片 --> PicChooseUtil --> compressPic
            photoInformation = new PictureBean();
            // An unknown request code returns an empty PictureBean rather than null.
            switch (requestCode) {
                case REQUEST_TAKE_PICTURE:
                    String originTakePicImgPath = tempTakePicImagePath;
                    pictureSavePath = handleTakePicResult(originTakePicImgPath);
                    // Empty means either a failure or a launched crop; both give null, and in crop
                    // mode the real result comes with REQUEST_CROP_PICTURE.
                    if (TextUtils.isEmpty(pictureSavePath)) {
                        return null;
                    }
                    //return original pic path
                    photoInformation.setOriginImgPath(pictureSavePath);
                    break;
                case REQUEST_SELECT_PIC:
                    pictureSavePath = handleGalleryResult(data);
                    if (TextUtils.isEmpty(pictureSavePath)) {
                        return null;
                    }
                    //return original pic path
                    photoInformation.setOriginImgPath(pictureSavePath);
                    break;
                case REQUEST_CROP_PICTURE:
                    // The crop output is compressed to a new path; the origin is the pre-crop path
                    // saved when the crop was launched.
                    String finalPic = this.handleCropPicResult(tempCropPicImagePath);
                    photoInformation.setCropImgPath(finalPic);
                    photoInformation.setOriginImgPath(beforCropImgPath);
                    break;
                default:
                    break;
            }
        }
        return photoInformation;
    }

    /**
     * 处理拍照的照片
     */
    private String handleTakePicResult(String originImagePath) throws FileNotFoundException {
        String savedFinalTakePicPath = createFinalPicSavePath();
        if (TextUtils.isEmpty(originImagePath)) {
            return null;
        }
        // In crop mode the picture goes to the crop screen, and the null here makes receivePics
        // return null for this round.
        if(currentTakePicType == TAKE_PIC_MODE_CROP){
            //如果当前的权限是裁剪照片（拍摄完之后弹出裁剪界面进行图片裁剪）
            cropPicture(Uri.fromFile(new File(originImagePath)));
            beforCropImgPath = originImagePath;
            return null;
        }

        // Writes a copy of the camera file compressed at quality 80 to the new path, which
        // receivePics reports as the origin.
        PicChooseUtil.compressPic(savedFinalTakePicPath, originImagePath, IMG_QUILTY);

        return savedFinalTakePicPath;
    }

    /**
     * 处理从本地选择之后的结果
     */
    private String handleGalleryResult(Intent data) throws FileNotFoundException {
        String selectedPicRealPath;
        String finalPicSavePath = createFinalPicSavePath();

        if (data == null) {
            ToastUtil.showShort(context, R.string.open_file_failed);
            selectedPicRealPath = "";
        } else {
            Uri selectedPicUri = data.getData();
            if(currentTakePicType == TAKE_PIC_MODE_CROP){
                //对选取的图片进行裁剪（从相册中选取图片后，跳出裁剪UI）
                cropPicture(selectedPicUri);
                // The crop uses the uri directly, while the origin path comes from MediaStore and
                // may be "" when that lookup fails.
                beforCropImgPath = getFilePath(selectedPicUri);
                return null;
            }else if(currentTakePicType == TAKE_PIC_MODE_ONLY){
                selectedPicRealPath = getFilePath(selectedPicUri);
                if(!TextUtils.isEmpty(selectedPicRealPath)){
                    PicChooseUtil.compressPic(finalPicSavePath, selectedPicRealPath, IMG_QUILTY);
                    return finalPicSavePath;
                }else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 处理裁剪完成之后的返回结果
     */
    private String handleCropPicResult(String cropImagePath) throws FileNotFoundException {
        // Nothing checks that the crop file exists; a FileNotFoundException from compressPic
        // propagates out of receivePics.
        String savedPath = createFinalPicSavePath();

        PicChooseUtil.compressPic(savedPath, cropImagePath, IMG_QUILTY);

        return savedPath;

    }

    /**
     * Takes effect at the next camera or gallery result, since the mode is read when results are
     * handled.
     */
    public void setCurrentTakePicType(int currentTakePicType) {
        this.currentTakePicType = currentTakePicType;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }
}

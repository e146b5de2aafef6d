package in.fenmevan.nearbymerchant.widget.scancode;

/**
 * 自定义的CameraController相关接口
 */
public interface CameraViewOperator {

    /**
     * 启动预览
     */
    void startPreview();

    /**
     * 停止预览
     */
    void stopPreview();
}

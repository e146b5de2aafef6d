/*
 * Provides a printer test screen that previews each receipt line type as a bitmap and prints the
 * previewed image. Each button builds one sample line through its create* factory, calls
 * genBitmap, and shows the result in ivPrintContent. The combine button stacks every sample line
 * into one tall bitmap. The print button sends whatever bitmap is currently shown to a
 * PRINTER_TYPE_AIO printer, so a preview must be produced before printing.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.reactive.CustomIoScheduler;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;
import in.fenmevan.nearbymerchant.print.command.BarCodeLine;
import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.DashLine;
import in.fenmevan.nearbymerchant.print.command.ImageLine;
import in.fenmevan.nearbymerchant.print.command.PartitionLine;
import in.fenmevan.nearbymerchant.print.command.QrCodeLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.ThreeColumnLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PrintTest2Activity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PrintTest2Activity.class);
        return intent;
    }


    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @BindView(R.id.btn_text)
    public Button btnText;

    @BindView(R.id.iv_print_content)
    public ImageView ivPrintContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_test2);
        ButterKnife.bind(this);
        appBar.setTitle(getString(R.string.printer_test_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onLeftNavClick);
    }

    private void onLeftNavClick(View view) {
        finishActivity();
    }


    /**
     * Each single-line button only renders a preview; nothing is printed until onClickPrint sends
     * the shown bitmap.
     */
    @OnClick(R.id.btn_text)
    public void onClickPrintText() {
        TextLine textLine = createTextLine();
        Bitmap bitmap = textLine.genBitmap();
        ivPrintContent.setImageBitmap(bitmap);
    }

    @OnClick(R.id.btn_two_column_text)
    public void onClickTwoColumnText() {
        TwoColumnLine twoColumnLine = createTwoColumnLine();
        ivPrintContent.setImageBitmap(twoColumnLine.genBitmap());
    }

    @OnClick(R.id.btn_three_column_text)
    public void onClickThreeColumnText() {
        ThreeColumnLine threeColumnLine = createThreeColumnLine();
        ivPrintContent.setImageBitmap(threeColumnLine.genBitmap());
    }

    @OnClick(R.id.btn_blank_line)
    public void onClickBlankLine() {
        BlankLine blankLine = createBlankLine();
        ivPrintContent.setImageBitmap(blankLine.genBitmap());
    }

    @OnClick(R.id.btn_partition_line)
    public void onClickPartitionLine() {
        PartitionLine partitionLine = createPartitionLine();
        ivPrintContent.setImageBitmap(partitionLine.genBitmap());
    }

    @OnClick(R.id.btn_image_line)
    public void onClickImageLine() {
        ImageLine imageLine = createImageLine();
        ivPrintContent.setImageBitmap(imageLine.genBitmap());
    }

    @OnClick(R.id.btn_dash_line)
    public void onClickDashLine() {
        DashLine dashLine = createDashLine();
        ivPrintContent.setImageBitmap(dashLine.genBitmap());
    }

    @OnClick(R.id.btn_qrcode)
    public void onClickQrcodeLine() {
        QrCodeLine qrCodeLine = createQrCodeLine();
        ivPrintContent.setImageBitmap(qrCodeLine.genBitmap());
    }

    @OnClick(R.id.btn_barcode)
    public void onClickBarcodeLine() {
        BarCodeLine barCodeLine = createBarCodeLine();
        ivPrintContent.setImageBitmap(barCodeLine.genBitmap());
    }

    @OnClick(R.id.btn_combine_print)
    public void onClickCombine() {

        // The list follows the single-line buttons in order and ends with an extra blank line
        // built from a one-argument format.
        List<VectorLine> vectorLineList = new ArrayList<>();
        vectorLineList.add(createTextLine());
        vectorLineList.add(createTwoColumnLine());
        vectorLineList.add(createThreeColumnLine());

        vectorLineList.add(createBlankLine());
        vectorLineList.add(createPartitionLine());
        vectorLineList.add(createImageLine());
        vectorLineList.add(createDashLine());

        vectorLineList.add(createQrCodeLine());
        vectorLineList.add(createBarCodeLine());

        vectorLineList.add(new BlankLine(new VectorFormat(100)));

        // 将各行图片纵向拼接成一张图
        List<Bitmap> lines = new ArrayList<>(vectorLineList.size());
        // Heights are summed and each bitmap is kept in order. With three lines of 40, 60 and 30
        // px, totalHeight is 130. Lines whose genBitmap returns null are skipped and add no
        // height.
        int totalHeight = 0;
        int width = 0;
        for (VectorLine vectorLine : vectorLineList) {
            Bitmap bitmap = vectorLine.genBitmap();
            if (null == bitmap) {
                continue;
            }
            totalHeight += bitmap.getHeight();
            width = bitmap.getWidth();
            lines.add(bitmap);
        }
        // The width comes from the last non-null bitmap, so wider lines are clipped on the right
        // and narrower ones leave the rest transparent. If every line returned null, width and
        // height stay 0, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Bitmap b : lines) {
            // Each bitmap is drawn at the current origin, then the canvas moves down by its
            // height. For heights 40 and 60, the second bitmap starts at y = 40.
            canvas.drawBitmap(b, new Matrix(), null);
            canvas.translate(0, b.getHeight());
        }

        ivPrintContent.setImageBitmap(bitmap);

    }

    @OnClick(R.id.btn_print)
    public void onClickPrint() {
        Drawable drawable = ivPrintContent.getDrawable();

        // Only a BitmapDrawable is printed; any other drawable in the view makes the click do
        // nothing.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(((BitmapDrawable) drawable).getBitmap());
            BaseAioPrinter printer = (BaseAioPrinter)
                    PrinterManager.getInstance().createPrinter(getContext(), PrinterCategory.PRINTER_TYPE_AIO);
            // The print call is subscribed on the custom IO scheduler. Only failures are reported,
            // as a toast with the exception message.
            printer.printImage(bitmap)
                    .subscribeOn(CustomIoScheduler.getInstance())
                    .subscribe(new DefaultSubscriber<Boolean>(getContext()) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            PrintTest2Activity.this.showToast(e.getMessage());
                        }
                    });
        }
    }


    @NonNull
    public final TextLine createTextLine() {
        // The factories build the same sample content on each call, and each single-line button
        // and the combined view share them, so their output matches.
        VectorFormat format = new VectorFormat(20, 10, true, Layout.Alignment.ALIGN_NORMAL);
        return new TextLine("按时间  束带结发收到货发垃圾打飞机安徽\n省代\n理费\n哈里斯的束带结发收到货发垃圾打飞机安徽省代理费哈里斯的", format);
    }

    @NonNull
    public final TwoColumnLine createTwoColumnLine() {
        VectorFormat format = new VectorFormat(20, 10, false, Layout.Alignment.ALIGN_NORMAL);
        return new TwoColumnLine("束带结发收到货发垃圾打飞机安徽省代理费哈里斯的", "束带结发收到货发垃圾打飞机安徽\n省代\n理费\n哈里斯的束带结发收到货发垃圾打飞机安徽省代理费哈里斯的", format);
    }

    @NonNull
    public final ThreeColumnLine createThreeColumnLine() {
        VectorFormat format = new VectorFormat(20, 10, false, Layout.Alignment.ALIGN_NORMAL);
        return new ThreeColumnLine("第三方", "阿卡丽上的服务", "打发斯蒂芬", format);
    }

    @NonNull
    public final BlankLine createBlankLine() {
        VectorFormat format = new VectorFormat(20, 0, false, Layout.Alignment.ALIGN_NORMAL);
        return new BlankLine(format);
    }

    @NonNull
    public final PartitionLine createPartitionLine() {
        return new PartitionLine();
    }

    @NonNull
    public final ImageLine createImageLine() {
        // The image line right-aligns the launcher icon via ALIGN_OPPOSITE. The QR and barcode
        // lines below are centred.
        VectorFormat format = new VectorFormat(50, 10, false, Layout.Alignment.ALIGN_OPPOSITE);
        return new ImageLine(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), format);
    }

    @NonNull
    public final DashLine createDashLine() {
        return new DashLine();
    }

    @NonNull
    public final QrCodeLine createQrCodeLine() {
        VectorFormat format = new VectorFormat(200, 10, false, Layout.Alignment.ALIGN_CENTER);
        return new QrCodeLine("https://www.baidu.com", format);
    }

    @NonNull
    public final BarCodeLine createBarCodeLine() {
        VectorFormat format = new VectorFormat(384, 10, false, Layout.Alignment.ALIGN_CENTER);
        // The barcode line takes this activity as a context in addition to its content and format.
        return new BarCodeLine(this, "2019010182443553234234612", format);
    }


}

/*
 * Shows one image full-screen in a zoomable PhotoView, with the image address set through
 * setPgwFactoryImg before the view is initialised. onInitView asks the base class for a part-1 UI
 * refresh only when an address is set, and refreshPart1UiAction then loads the image and attaches
 * the tap and long-press handlers. A tap calls back(), while a long press scans the loaded bitmap
 * for a QR code with ZXing and opens an ImageOperationDialog that is told whether one was found.
 * From that dialog the bitmap can be saved to the gallery, or written to a file, decoded again and
 * opened in YQHCustomWebActivity. A separate download path fetches an address through Glide on a
 * worker thread and copies the file into the public Pictures folder.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.view.dialog.BottomDialogListener;
import com.garrorix.yiqihong.view.dialog.ImageOperationDialog;
import com.garrorix.yiqihong.view.dialog.NormalBottomDialog;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

//显示大图
public class FactoryBigImgFragment extends LBNormalFragment {

    @BindView(R.id.factory_item_img)
    PhotoView factoryImg;

    /**
     * Address of the image to show; if it is still null when onInitView runs, no refresh is
     * requested and nothing is loaded.
     */
    String pgwFactoryImg;

    private NormalBottomDialog savePicDialog;//保存图片

    public FactoryBigImgFragment() {

    }

    public String getPgwFactoryImg() {
        return pgwFactoryImg;
    }

    public void setPgwFactoryImg(String pgwFactoryImg) {
        this.pgwFactoryImg = pgwFactoryImg;
    }

    @Override
    protected void onInitView(Bundle arguments) {
        super.onInitView(arguments);
        // The refresh runs refreshPart1UiAction, which is where showImg loads the image and sets
        // the listeners.
        if (pgwFactoryImg != null) {
            sendUpdatePart1UiMsg();
        }
    }

    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        showImg();
    }

    private void showImg() {
        ImageTools.getGlideImageLoader().showImageNotCenterCrop(mContext, factoryImg, pgwFactoryImg, null);
        //设置点击事件
        factoryImg.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Taps that NoFastClickUtils reports as too quick are dropped, so a double tap
                // does not call back() twice.
                if (NoFastClickUtils.isFastClick()) return;
                back();
            }
        });
        factoryImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Scanning needs a Glide bitmap drawable, so a long press before the image has
                // loaded, or with an empty address, is consumed without opening a dialog.
                if (!TextUtils.isEmpty(pgwFactoryImg) && factoryImg.getDrawable() instanceof GlideBitmapDrawable) {
                    // 长按时识别图片中是否包含二维码
                    Bitmap bitmap = ((GlideBitmapDrawable) factoryImg.getDrawable()).getBitmap();

                    int w = bitmap.getWidth(), h = bitmap.getHeight();
                    // One ARGB int per pixel: a 1080×1920 image needs 2,073,600 ints, about 8 MB,
                    // allocated on the UI thread.
                    int[] pixels = new int[w * h];
                    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                    RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
                    // HybridBinarizer turns the luminance values into black and white before
                    // QRCodeReader searches for a code.
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    QRCodeReader reader = new QRCodeReader();
                    Result result = null;
                    // Each decode failure is only logged and leaves result null, which selects the
                    // dialog variant with no QR code found.
                    try {
                        result = reader.decode(binaryBitmap);
                    } catch (NotFoundException e) {
                        e.printStackTrace();
                    } catch (ChecksumException e) {
                        e.printStackTrace();
                    } catch (FormatException e) {
                        e.printStackTrace();
                    }
                    if (result == null) {
                        showSelectAlert(bitmap, false);
                    } else {
                        showSelectAlert(bitmap, true);
                    }
                }
                return true;
            }
        });
    }

    final void showSelectAlert(Bitmap bitmap, boolean isQrcode) {
        // The QR flag goes to the dialog, and the listener below handles both actions that it can
        // offer.
        final ImageOperationDialog imageOperationDialog = new ImageOperationDialog(mContext, isQrcode);
        imageOperationDialog.setListener(new ImageOperationDialog.doListener() {
            @Override
            public void saveImage() {

                FileUtils.saveBmp2Gallery(bitmap, mContext);
                showToast("保存到相册成功");
            }

            @Override
            public void getQrInfo() {
                // The bitmap is written out first because CodeUtils.analyzeBitmap takes a file
                // path; the millisecond timestamp keeps the names apart.
                String file = FileUtils.saveBitmap(bitmap, "yqh_" + System.currentTimeMillis());

                CodeUtils.analyzeBitmap(file, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        // The decoded text is passed on as the first argument of disNextActivity
                        // for the web activity.
                        disNextActivity(YQHCustomWebActivity.class, result, "");
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        showToast("非常抱歉该二维码无法正常识别");
                    }
                });
            }
        });
        imageOperationDialog.show();
    }

    //下载图片
    private void showDownLoadDialog(Context context, final String url) {
        // The dialog is built only on the first call, so its OK listener keeps the url given on
        // that call.
        if (savePicDialog == null) {
            savePicDialog = new NormalBottomDialog(context);
            savePicDialog.setDialogTitle(MousekeTools.getTextFromResId(R.string.save_img_to_local));
            savePicDialog.setBottomDialogListener(new BottomDialogListener() {
                @Override
                public void onOkClick() {
                    downloadImage(url);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }

        savePicDialog.show();
    }

    public void downloadImage(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide's get() blocks until the download finishes, which is why this runs on
                    // its own thread; SIZE_ORIGINAL fetches the image without resizing.
                    final File file = Glide.with(mContext)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    //保存到图库
                    File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
                            getAbsoluteFile() + "/Pinguan/");
                    // mkdirs also creates any missing parent folders of Pictures/Pinguan.
                    if (!fileDir.exists()) fileDir.mkdirs();
                    // A millisecond-timestamp name gives each save a new file instead of
                    // overwriting an earlier one.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File saveFile = new File(fileDir, fileName);
                    //将缓存中加载好的文件拷贝到指定位置
                    FileUtils.getInstance().copyFile(file, saveFile);
                    //刷新媒体库
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(saveFile.getPath()))));
                    // The toast must be posted to the main thread because this code runs on the
                    // worker thread.
                    MyApp.getInstance().runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            MousekeTools.showToast(MousekeTools.getTextFromResId(R.string.save_img_success));
                        }
                    });
                } catch (Exception e) {
                    // Any failure, from download, copy or broadcast, is only logged, and no toast
                    // is shown.
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.factory_item_img;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * The request hooks of LBNormalFragment return empty values here; the image address comes only
     * from pgwFactoryImg.
     */
    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected void onFailure(String result) {

    }
}

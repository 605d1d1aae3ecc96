/*
 * Checks the invitation poster from end to end. After login, MyQrcodeActivty's poster list loads
 * and the first poster is chosen. Saving it must write exactly one image under Pictures/Pinguan,
 * and CodeUtils must decode that image back to the share link carrying my bindingCode. NATIVE
 * graphics mode gives the saved bitmap real drawn pixels, which decoding needs.
 */
package com.garrorix.yiqihong.members;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.qrcode.MyQrcodeActivty;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** My invitation QR code on a poster, saved to the gallery (real pixels, so native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void thePosterSavedCarriesMyCodeAndReadsBackToIt() {
        User me = TestSupport.logIn("13800000001", "pw123456", "0");
        MyQrcodeActivty qr = open(MyQrcodeActivty.class, "", "邀请好友");
        RecyclerView posters = qr.findViewById(R.id.recycler_view);
        // Posters arrive after the screen opens; tapping before one is attached would find no
        // child.
        settle(() -> posters.getChildCount() > 0);
        click(posters.getChildAt(0));
        click(qr.findViewById(R.id.createQRTxt));
        // The toast is asserted right after the click with no wait, so saving must finish within
        // the click.
        assertEquals("保存到相册成功", ShadowToast.getTextOfLatestToast());

        // Exactly one file is expected, so the folder must start empty. If the folder was never
        // created, listFiles returns null and the next line throws instead of failing an
        // assertion.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pinguan").listFiles();
        assertEquals(1, saved.length);
        // A one-element array lets the anonymous callback hand its result out, since captured
        // locals must be effectively final.
        String[] read = {null};
        // read[0] is checked right after this call, so the check relies on a callback having run
        // by then; null means neither ran.
        CodeUtils.analyzeBitmap(saved[0].getPath(), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                read[0] = result;
            }

            @Override
            public void onAnalyzeFailed() {
                // A fixed marker makes a failed decode show up as a mismatch against the link
                // rather than as null.
                read[0] = "unreadable";
            }
        });
        assertEquals("http://share.example/shareBaby.html?bindingCode=" + me.bindingCode, read[0]);
    }
}

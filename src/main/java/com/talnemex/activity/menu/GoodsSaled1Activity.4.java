/*
 * Manages six numbered groups of product photos, plus one extra unnumbered selection list. Each
 * numbered group is a pair of path lists shown by its own adapter inside its own layout. Picking
 * photos takes two steps: selectPic stores which group is wanted and asks for the storage
 * permission with request code 0, and only when MPermissions reports the grant does
 * requestSdcardSuccess open the photo picker for that group's list. designatedCancleGoodsDialog
 * asks for confirmation and then empties one group's lists, hides its layout and refreshes its
 * adapter.
 */
package com.talnemex.activity.menu;

import android.Manifest;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.talnemex.adapter.ProductsSoldPicAdapter1;
import com.talnemex.adapter.ProductsSoldPicAdapter2;
import com.talnemex.adapter.ProductsSoldPicAdapter3;
import com.talnemex.adapter.ProductsSoldPicAdapter4;
import com.talnemex.adapter.ProductsSoldPicAdapter5;
import com.talnemex.adapter.ProductsSoldPicAdapter6;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.utils.DialogUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class GoodsSaled1Activity extends BaseActivity {
    /**
     * Selection list used only when selectPic receives 18; no adapter, image list or layout is
     * tied to it in this class.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();
    /**
     * Lists 1 to 6 pair with imgUrl1 to imgUrl6, productsSoldPicAdapter1 to 6 and the layouts two
     * to seven, so group n shows in the layout whose name is one number higher.
     */
    private ArrayList<String> mFileStringList1 = new ArrayList<>();
    private ArrayList<String> mFileStringList2 = new ArrayList<>();
    private ArrayList<String> mFileStringList3 = new ArrayList<>();
    private ArrayList<String> mFileStringList4 = new ArrayList<>();
    private ArrayList<String> mFileStringList5 = new ArrayList<>();
    private ArrayList<String> mFileStringList6 = new ArrayList<>();
    /**
     * Each adapter must be set before its group is deleted, because onCommit calls
     * notifyDataSetChanged on it directly.
     */
    public ProductsSoldPicAdapter1 productsSoldPicAdapter1;
    public ProductsSoldPicAdapter2 productsSoldPicAdapter2;
    public ProductsSoldPicAdapter3 productsSoldPicAdapter3;
    public ProductsSoldPicAdapter4 productsSoldPicAdapter4;
    public ProductsSoldPicAdapter5 productsSoldPicAdapter5;
    public ProductsSoldPicAdapter6 productsSoldPicAdapter6;
    /**
     * Image URLs per group, cleared together with the matching path list so both are empty after a
     * delete.
     */
    public ArrayList<String> imgUrl1 = new ArrayList<>();
    public ArrayList<String> imgUrl2 = new ArrayList<>();
    public ArrayList<String> imgUrl3 = new ArrayList<>();
    public ArrayList<String> imgUrl4 = new ArrayList<>();
    public ArrayList<String> imgUrl5 = new ArrayList<>();
    public ArrayList<String> imgUrl6 = new ArrayList<>();
    private RelativeLayout rl_goods_saled_two, rl_goods_saled_three, rl_goods_saled_four, rl_goods_saled_five, rl_goods_saled_six, rl_goods_saled_seven;

    private DialogUtil dialogUtil;
    /**
     * Holds the group code from selectPic across the asynchronous permission request. A second
     * selectPic before the grant arrives replaces the first choice.
     */
    private int guranItem;

    /**
     * 批量删除商品图片弹框
     */
    public void designatedCancleGoodsDialog(final String type) {
        // A new DialogUtil is built on each call, replacing the previous one in the field.
        dialogUtil = new DialogUtil();
        dialogUtil.cancleGoodsDialog(21, GoodsSaled1Activity.this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                // type must not be null, since equals is called on it. A value other than "one" to
                // "six" still closes the dialog but changes nothing. For example, "three" clears
                // group 3 and hides rl_goods_saled_four.
                if (type.equals("one")){
                    rl_goods_saled_two.setVisibility(View.GONE);
                    imgUrl1.clear();
                    mFileStringList1.clear();
                    productsSoldPicAdapter1.notifyDataSetChanged();
                }else if (type.equals("two")){
                    rl_goods_saled_three.setVisibility(View.GONE);
                    imgUrl2.clear();
                    mFileStringList2.clear();
                    productsSoldPicAdapter2.notifyDataSetChanged();
                }else if (type.equals("three")){
                    rl_goods_saled_four.setVisibility(View.GONE);
                    imgUrl3.clear();
                    mFileStringList3.clear();
                    productsSoldPicAdapter3.notifyDataSetChanged();
                }else if (type.equals("four")){
                    rl_goods_saled_five.setVisibility(View.GONE);
                    imgUrl4.clear();
                    mFileStringList4.clear();
                    productsSoldPicAdapter4.notifyDataSetChanged();
                }else if (type.equals("five")){
                    rl_goods_saled_six.setVisibility(View.GONE);
                    imgUrl5.clear();
                    mFileStringList5.clear();
                    productsSoldPicAdapter5.notifyDataSetChanged();
                }else if (type.equals("six")){
                    rl_goods_saled_seven.setVisibility(View.GONE);
                    imgUrl6.clear();
                    mFileStringList6.clear();
                    productsSoldPicAdapter6.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * 选择凭证
     */
    public void selectPic(int item) {
        // Saved before the request because the grant callback receives no argument saying which
        // group asked.
        guranItem=item;
        //这里是申请权限
        MPermissions.requestPermissions(GoodsSaled1Activity.this, 0,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 在6.0系统上时动态申请相机与读writer权限
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions, which calls the method annotated with the matching
        // request code. Code 0 reaches requestSdcardSuccess or requestSdcardFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(1)
    public void requestCameraSuccess() {
    }

    /**
     * Runs when a request with code 1 is denied; selectPic only asks with code 0.
     */
    @PermissionDenied(1)
    public void requestCameraFailed() {
        Toast.makeText(this, "您已禁止经访问拍照权限", Toast.LENGTH_LONG).show();

    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // Codes 18 to 24 select mFileStringList through mFileStringList6, so 20 opens the picker
        // on mFileStringList2, and any other value opens nothing. Each branch allows at most three
        // photos, shows the camera option and passes the group's current list as the preselected
        // photos, with request code 233 for the result.
        if (guranItem == 18) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList)
                    .start(GoodsSaled1Activity.this,  233);
        } else if (guranItem == 19) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList1)
                    .start(GoodsSaled1Activity.this,  233);
        } else if (guranItem == 20) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList2)
                    .start(GoodsSaled1Activity.this,  233);
        }else if (guranItem == 21) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList3)
                    .start(GoodsSaled1Activity.this,  233);
        }else if (guranItem == 22) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList4)
                    .start(GoodsSaled1Activity.this,  233);
        }else if (guranItem == 23) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList5)
                    .start(GoodsSaled1Activity.this,  233);
        }else if (guranItem == 24) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList6)
                    .start(GoodsSaled1Activity.this,  233);
        }
    }

    /**
     * Called when the storage request with code 0 is refused, so no picker opens for the stored
     * group.
     */
    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(this, "你已拒绝开启相机权限", Toast.LENGTH_LONG).show();
    }
}

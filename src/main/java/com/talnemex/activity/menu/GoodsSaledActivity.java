/*
 * Builds a goods-sale form in which the user adds up to ten order rows of name, quantity and
 * price, and picks up to three photos. A list adapter draws num rows; each tap on the add row
 * first copies the typed text from the rows into goodsSaledDataList, then grows num and installs a
 * fresh adapter so the rows are redrawn with their text restored. Choosing photos goes through a
 * storage permission request, the photo picker and onActivityResult, which stores the selected
 * paths and writes a byte copy of each existing image into the cache directory, listed in
 * fileList.
 */
package com.talnemex.activity.menu;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.GoodsSaledData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.ImgUtils;
import com.talnemex.view.ListView4ScrollView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 商品出售
 */

@SuppressWarnings("unused")
public class GoodsSaledActivity extends BaseActivity {

    /**
     * Request code that ties the photo picker launched in requestSdcardSuccess to the result
     * handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 233;

    private RelativeLayout title_back_rl;
    private RelativeLayout title_right_rl;
    private RelativeLayout rl_add_newgoods;
    private TextView title_right_tv;
    private TextView title_name_tv;
    private TextView tv_total_money;
    private TextView tv_order_num;
    private Button btn_sure;
    private ListView4ScrollView lv_goods_order_info;
    /**
     * Paths returned by the photo picker; also handed back to the picker as its preselection, so a
     * new pick starts from the current choice.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();
    private GoodsSaledAdapter goodsSaledAdapter;
    private ArrayList<GoodsSaledData> goodsSaledDataList = new ArrayList<>();
    private ArrayList<String> imgPathData = new ArrayList<>();
    /**
     * Cache-directory copies of the chosen images, rebuilt from scratch on each picker result.
     */
    public List<File> fileList = new ArrayList<>();
    /**
     * Last row data bound by GoodsSaledAdapter.getView; GoodsSalePicAdapter reads its picture
     * list, so what it sees depends on which row was drawn most recently.
     */
    private GoodsSaledData goodsSaledData;
    /**
     * Number of order rows shown, starting at 1; the row adapter's count is read straight from it.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_saled);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
        rl_add_newgoods = (RelativeLayout) findViewById(R.id.rl_add_newgoods);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        lv_goods_order_info = (ListView4ScrollView) findViewById(R.id.lv_goods_order_info);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("商品出售 ");
        title_right_tv.setText("出售记录");
        initListView();
    }

    private void initListView() {

        // A new adapter is created on every call, which makes the list request all rows again from
        // getView.
        goodsSaledAdapter = new GoodsSaledAdapter();
        lv_goods_order_info.setAdapter(goodsSaledAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        rl_add_newgoods.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;

            case R.id.rl_add_newgoods:
                // The check caps the list at ten rows: with num 9 one more row is added, with num
                // 10 the tap is ignored. Text is snapshotted before num grows because the redraw
                // would otherwise lose it; with two rows, rows 0 and 1 are read, num becomes 3,
                // and rows 0 and 1 are refilled while row 2 has no saved data.
                if (num < 10) {
                    getLvData();
                    num += 1;
                    initListView();
                }
                break;

            case R.id.title_right_rl:
                startActivity(new Intent(this, SaledRecordActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * 选择图片
     */
    public void selectPic() {
        // Request code 0 matches the @PermissionGrant(0) and @PermissionDenied(0) handlers below;
        // the picker opens only after storage access is granted.
        MPermissions.requestPermissions(this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions so it can call the annotated handler matching the
        // request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // Opens the picker allowing at most three photos plus a camera option, reporting back to
        // onActivityResult under REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(3)
                .setShowCamera(true)
                .setSelected(mFileStringList)
                .start(GoodsSaledActivity.this, REQUEST_CODE);
    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(GoodsSaledActivity.this, "你已拒绝开启相机权限", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from this activity's picker with a result intent is processed;
        // anything else just reaches the base class.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            // The picker's list replaces the previous selection rather than adding to it.
            mFileStringList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            goodsSaledAdapter.upData(mFileStringList);
            // fileList is cleared so it mirrors only the latest selection; a path that no longer
            // exists on disk is skipped and gets no cache copy.
            fileList.clear();
            for (int i = 0; i < mFileStringList.size(); i++) {//遍历文件
                File file = new File(mFileStringList.get(i));
                if (file.exists()) {//如果存在（多选后图片压缩）
                    byte[] bytes = ImgUtils.bitmapToByteArr(file.toString());
                    FileOutputStream fos = null;
                    try {
                        // The copy keeps the source file name, so two picks with the same name
                        // from different folders map to one cache path. The path is added to
                        // fileList before writing, so it is listed even if the write below fails.
                        String path = ConstantsUtils.getHeadCacheDir() + "/" + file.getName();
                        fileList.add(new File(path));
                        fos = new FileOutputStream(path);
                        fos.write(bytes);
                        fos.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getLvData() {
        // The snapshot is rebuilt on each call and ends with num entries, one per current row in
        // order.
        goodsSaledDataList.clear();
        // imgPathData is refilled from the current selection, and every row receives the same list.
        imgPathData.clear();
        imgPathData.addAll(mFileStringList);
        Log.e("imgPathData", "imgPathData :" + imgPathData.size());
        // Rows are read through getChildAt(i), so this expects each of the num rows to be laid out
        // as a child of the list at call time.
        for (int i = 0; i < num; i++) {
            EditText et_sale_goods = (EditText) lv_goods_order_info.getChildAt(i).findViewById(R.id.et_sale_goods);
            EditText et_goods_num = (EditText) lv_goods_order_info.getChildAt(i).findViewById(R.id.et_goods_num);
            EditText et_goods_money = (EditText) lv_goods_order_info.getChildAt(i).findViewById(R.id.et_goods_money);
            goodsSaledDataList.add(new GoodsSaledData(et_sale_goods.getText().toString(), et_goods_num.getText().toString(), et_goods_money.getText().toString(), imgPathData));
        }
    }

    /**
     * Adapter for the order rows: the row count comes from num, and rows that have a saved
     * snapshot get their text restored.
     */
    class GoodsSaledAdapter extends BaseAdapter {
        private ArrayList<String> imgPath;

        public void upData(ArrayList<String> imgPath) {
            this.imgPath = imgPath;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return num;
        }

        @Override
        public Object getItem(int postion) {
            return postion;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Recycled row views are reused with the holder stored in their tag, so the three
                // EditText lookups happen once per inflated view.
                convertView = getLayoutInflater().inflate(R.layout.item_goods_saled_adapter, null);
                holder.et_sale_goods = (EditText) convertView.findViewById(R.id.et_sale_goods);
                holder.et_goods_num = (EditText) convertView.findViewById(R.id.et_goods_num);
                holder.et_goods_money = (EditText) convertView.findViewById(R.id.et_goods_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only rows covered by the last snapshot get text set; a newly added row keeps
            // whatever its view already shows. This branch also updates the shared goodsSaledData
            // field.
            if (position < goodsSaledDataList.size()) {
                goodsSaledData = goodsSaledDataList.get(position);
                holder.et_sale_goods.setText(goodsSaledData.getSale_goods());
                holder.et_goods_num.setText(goodsSaledData.getGoods_num());
                holder.et_goods_money.setText(goodsSaledData.getGoods_money());
            }
            return convertView;
        }
    }

    /**
     * Caches a row's input fields so getView does not search the view tree on each bind.
     */
    class ViewHolder {

        private EditText et_sale_goods, et_goods_num, et_goods_money;
        private GridView gv_goods_pic;
    }

    /**
     * Grid adapter for up to three photo cells, where the cell after the last photo shows an add
     * button while room remains.
     */
    private class GoodsSalePicAdapter extends BaseAdapter {

        private ArrayList<String> imgPath;

        public GoodsSalePicAdapter(ArrayList<String> imgPath) {
            this.imgPath = imgPath;
        }

        public void upData(ArrayList<String> imgPath) {
            this.imgPath = imgPath;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra cell is kept for the add button until three photos exist: 2 paths give 3
            // cells with the last as add, 3 paths give 3 cells and no add.
            return imgPath.size() < 3 ? imgPath.size() + 1 : 3;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GrideViewHolder holder;
            if (convertView == null) {
                holder = new GrideViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_sale_good_pic_adapter, null);
                holder.img_sale_good_pic = (ImageView) convertView.findViewById(R.id.img_sale_good_pic);
                holder.img_sale_good_delete = (ImageView) convertView.findViewById(R.id.img_sale_good_delete);
                convertView.setTag(holder);
            } else {
                holder = (GrideViewHolder) convertView.getTag();
            }

            // Any cell tap, photo or add button, starts the permission and picker flow through
            // selectPic.
            holder.img_sale_good_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPic();
                }
            });
            // Positions below the number of snapshotted rows take their paths from
            // goodsSaledData's picture list; other positions use this adapter's own imgPath.
            if (position < goodsSaledDataList.size()) {
                Log.e("getSaledpic", "getSaledpic :" + goodsSaledData.getSaledpic().size());
                for (int i = 0; i < goodsSaledDataList.size(); i++) {
                    if (goodsSaledData.getSaledpic().size() <= 3) {
                        if (position == goodsSaledData.getSaledpic().size()) {
                            holder.img_sale_good_pic.setImageResource(R.drawable.add);
                            holder.img_sale_good_delete.setVisibility(View.GONE);
                        } else {
                            String path = goodsSaledData.getSaledpic().get(position);
                            Log.e("getSaledpic", "getSaledpic :" + path);
                            ImgLoadUtils.displayLocatSquareImg(holder.img_sale_good_pic, path);
                            holder.img_sale_good_delete.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                if (imgPath.size() <= 3) {
                    // The position equal to the path count is the add cell, which hides the delete
                    // icon; lower positions show the image at that path with the delete icon
                    // visible.
                    if (position == imgPath.size()) {
                        holder.img_sale_good_pic.setImageResource(R.drawable.add);
                        holder.img_sale_good_delete.setVisibility(View.GONE);
                    } else {
                        String path = imgPath.get(position);
                        Log.e("serviceGuranList", "url :" + path);
                        ImgLoadUtils.displayLocatSquareImg(holder.img_sale_good_pic, path);
                        holder.img_sale_good_delete.setVisibility(View.VISIBLE);
                    }

                }
            }


            return convertView;
        }
    }

    class GrideViewHolder {

        private ImageView img_sale_good_pic;
        private ImageView img_sale_good_delete;
    }
}

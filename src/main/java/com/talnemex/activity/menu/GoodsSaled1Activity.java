/*
 * Runs a sales-order form with one to seven goods rows, each holding a name, quantity, amount and
 * up to three pictures. At startup it fetches an order id from the server. Once the phone field
 * holds an 11-character number that passes isMobileNo, it looks up the buyer's store to fill the
 * client name. Picking pictures for a row goes through a storage-permission grant and the photo
 * picker; each returned photo that exists is copied into a cache directory and uploaded on its
 * own, and the server path that comes back is appended to that row's imgUrl list. The submit
 * button validates the visible rows in order and, if all pass, posts the order with a detail
 * string built from the rows' fields and joined picture paths. Two pieces of shared state tie this
 * together: guranItem (18 to 24) tells the picker result, the upload and its callback which row
 * they belong to, and row visibility tells validation and submission how many rows to read.
 */
package com.talnemex.activity.menu;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.adapter.ProductsSoldPicAdapter;
import com.talnemex.adapter.ProductsSoldPicAdapter1;
import com.talnemex.adapter.ProductsSoldPicAdapter2;
import com.talnemex.adapter.ProductsSoldPicAdapter3;
import com.talnemex.adapter.ProductsSoldPicAdapter4;
import com.talnemex.adapter.ProductsSoldPicAdapter5;
import com.talnemex.adapter.ProductsSoldPicAdapter6;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.UserStoreInfoData;
import com.talnemex.utils.DialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;
import com.talnemex.utils.ConstantsUtils;
import com.zhy.m.permission.MPermissions;
import android.content.Intent;
import com.talnemex.inter.OnDialogListener;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import me.iwf.photopicker.PhotoPicker;
import com.talnemex.utils.ImgUtils;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import android.app.Dialog;
import android.util.Log;
import com.talnemex.javabean.GoodsSaledOrderIdData;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.PreferencesUtils;

/**
 * Keeps the whole form state in fields: seven parallel sets of row views, picked-path lists,
 * uploaded-path lists, cache-file lists, adapters and parsed amounts. They are told apart by
 * suffix: none for row one, 1 to 6 for rows two to seven. Clicks reach onClick because setListener
 * registers this activity as the listener of the title bars, the add-row bar, the submit button
 * and the cancel images, so BaseActivity or a type above it implements View.OnClickListener.
 */
public class GoodsSaled1Activity extends BaseActivity {
	
	/**
	 * Submit button. Its click runs the validation chain in onClick and, when every check passes,
	 * GoodsSaledPushRequest.
	 */
	private Button btn_sure;
	/**
	 * The header inputs are et_user_tel and et_client_name. The rest come in triples of goods
	 * name, quantity and amount: the unsuffixed triple is row one and suffix n is row n+1, so
	 * et_goods_money3 is row four's amount and et_sale_goods6 is row seven's name.
	 */
	private EditText et_user_tel, et_client_name, et_sale_goods,
			et_goods_num, et_goods_money, et_sale_goods1,
			et_goods_num1, et_goods_money1, et_sale_goods2,
			et_goods_num2, et_goods_money2, et_sale_goods3,
			et_goods_num3, et_goods_money3, et_sale_goods4,
			et_goods_num4, et_goods_money4, et_sale_goods5,
			et_goods_num5, et_goods_money5, et_sale_goods6, 
			et_goods_num6, et_goods_money6;
	/**
	 * tv_total_money shows the running sum of the seven parsed amounts, and tv_total_yuan is made
	 * visible beside it. tv_order_num holds the order id fetched at startup, which
	 * GoodsSaledPushRequest reads back and sends as sid.
	 */
	private TextView title_name_tv, title_right_tv, tv_total_money,
			tv_order_num, tv_total_yuan;
	
	/**
	 * Cancel images for rows two to seven: img_cancle1 removes row two and img_cancle6 removes row
	 * seven. Row one has no cancel image, so it cannot be removed.
	 */
	private ImageView img_cancle1, img_cancle2, img_cancle3, img_cancle4, img_cancle5, img_cancle6;
	
	/**
	 * Row containers. Every visibility chain in this class requires rl_goods_saled_one to be
	 * visible, and nothing here changes it. The other six are revealed one at a time by
	 * rl_add_newgoods and hidden by the cancel dialog. The number of rows in use is read from
	 * these views each time and is not stored anywhere else.
	 */
	private RelativeLayout title_back_rl, title_right_rl, rl_add_newgoods,
			rl_goods_saled_one,rl_goods_saled_two,rl_goods_saled_three,rl_goods_saled_four,rl_goods_saled_five,rl_goods_saled_six,rl_goods_saled_seven;
	
	/**
	 * Picture grids, one per row. Only gv_goodssaled_pic gets its adapter at startup; each of the
	 * others gets one when its row is revealed.
	 */
	private GridView gv_goodssaled_pic, gv_goodssaled_pic1, gv_goodssaled_pic2, gv_goodssaled_pic3, gv_goodssaled_pic4, gv_goodssaled_pic5, gv_goodssaled_pic6;
	/**
	 * Local paths of the pictures chosen for each row. onActivityResult replaces the field with
	 * the list the picker returns. The validation chain reads its size to tell a row that has
	 * pictures but no text from a row that is blank.
	 */
	private ArrayList<String> mFileStringList = new ArrayList<String>();
	private ArrayList<String> mFileStringList1 = new ArrayList<String>();
	private ArrayList<String> mFileStringList2 = new ArrayList<String>();
	private ArrayList<String> mFileStringList3 = new ArrayList<String>();
	private ArrayList<String> mFileStringList4 = new ArrayList<String>();
	private ArrayList<String> mFileStringList5 = new ArrayList<String>();
	private ArrayList<String> mFileStringList6 = new ArrayList<String>();
	/**
	 * Server paths returned by uploads, one list per row. Each successful upload appends one path,
	 * and only the cancel dialog clears a list. GoodsSaledPushRequest joins a row's list with
	 * commas to form that row's pictrue value.
	 */
	public ArrayList<String> imgUrl = new ArrayList<String>();
	public ArrayList<String> imgUrl1 = new ArrayList<String>();
	public ArrayList<String> imgUrl2 = new ArrayList<String>();
	public ArrayList<String> imgUrl3 = new ArrayList<String>();
	public ArrayList<String> imgUrl4 = new ArrayList<String>();
	public ArrayList<String> imgUrl5 = new ArrayList<String>();
	public ArrayList<String> imgUrl6 = new ArrayList<String>();
	/**
	 * Picture adapters, one class per row. Row one's is built in initData. The others stay null
	 * until their row is revealed, and revealing a row again builds a new adapter over the same
	 * path list.
	 */
	public ProductsSoldPicAdapter productsSoldPicAdapter;
	public ProductsSoldPicAdapter1 productsSoldPicAdapter1;
	public ProductsSoldPicAdapter2 productsSoldPicAdapter2;
	public ProductsSoldPicAdapter3 productsSoldPicAdapter3;
	public ProductsSoldPicAdapter4 productsSoldPicAdapter4;
	public ProductsSoldPicAdapter5 productsSoldPicAdapter5;
	public ProductsSoldPicAdapter6 productsSoldPicAdapter6;
	
	/**
	 * The buyer's store record, found by phone number. GetStoreInfoRequest sets it and
	 * GoodsSaledPushRequest reads it for buyStoreId. Emptying the client name in the phone watcher
	 * does not reset it.
	 */
	private UserStoreInfoData userStoreInfoData;
	/**
	 * Holds the helper of the most recent cancel dialog; each designatedCancleGoodsDialog call
	 * replaces it with a new one.
	 */
	private DialogUtil dialogUtil;

	
	/**
	 * Cache copies waiting for upload, one list per row. onActivityResult clears the list before
	 * adding each copy, so when uploadFileRequest reads it the list holds only the photo that was
	 * just written.
	 */
	public List<File> fileList = new ArrayList<File>();
	public List<File> fileList1 = new ArrayList<File>();
	public List<File> fileList2 = new ArrayList<File>();
	public List<File> fileList3 = new ArrayList<File>();
	public List<File> fileList4 = new ArrayList<File>();
	public List<File> fileList5 = new ArrayList<File>();
	public List<File> fileList6= new ArrayList<File>();
	
	/**
	 * Row code shared by the picker, the upload and its callback: 18 is row one, 19 row two, and
	 * so on up to 24 for row seven. initData sets it to 18, revealing a row sets it to that row's
	 * code, and selectPic sets it to the value it is given. Whatever value it holds when a picker
	 * result or an upload response arrives decides which row's lists change.
	 */
	private int guranItem;
	
	/**
	 * Parsed amounts of rows two to seven. They are kept so that each amount watcher can rebuild
	 * the total without re-reading the other fields; an empty field stores 0.
	 */
	private double money1, money2, money3, money4, money5, money6;
	/**
	 * Parsed amount of row one, kept up to date by the first amount watcher and added into every
	 * total.
	 */
	private double money;
	
	/**
	 * initUI must run first. initData and setListener use the view fields it fills, and calling a
	 * method on a field that is still null would throw NullPointerException.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_saled1);
		initUI();
		initData();
		setListener();
	}
	
	@Override
	public void initUI() {
		// The lookups below depend on activity_goods_saled1 having been set as the content view in
		// onCreate; findViewById returns null for any id the layout lacks.
		super.initUI();
		title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
		title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
		rl_add_newgoods = (RelativeLayout) findViewById(R.id.rl_add_newgoods);
		rl_goods_saled_one = (RelativeLayout) findViewById(R.id.rl_goods_saled_one);
		rl_goods_saled_two = (RelativeLayout) findViewById(R.id.rl_goods_saled_two);
		rl_goods_saled_three = (RelativeLayout) findViewById(R.id.rl_goods_saled_three);
		rl_goods_saled_four = (RelativeLayout) findViewById(R.id.rl_goods_saled_four);
		rl_goods_saled_five = (RelativeLayout) findViewById(R.id.rl_goods_saled_five);
		rl_goods_saled_six = (RelativeLayout) findViewById(R.id.rl_goods_saled_six);
		rl_goods_saled_seven = (RelativeLayout) findViewById(R.id.rl_goods_saled_seven);
		title_right_tv = (TextView) findViewById(R.id.title_right_tv);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		tv_total_money = (TextView) findViewById(R.id.tv_total_money);
		tv_order_num = (TextView) findViewById(R.id.tv_order_num);
		tv_total_yuan = (TextView) findViewById(R.id.tv_total_yuan);
		et_user_tel = (EditText) findViewById(R.id.et_user_tel);
		et_client_name = (EditText) findViewById(R.id.et_client_name);
		et_sale_goods = (EditText) findViewById(R.id.et_sale_goods);
		et_goods_num = (EditText) findViewById(R.id.et_goods_num);
		et_goods_money = (EditText) findViewById(R.id.et_goods_money);
		et_sale_goods1 = (EditText) findViewById(R.id.et_sale_goods1);
		et_goods_num1 = (EditText) findViewById(R.id.et_goods_num1);
		et_goods_money1 = (EditText) findViewById(R.id.et_goods_money1);
		et_sale_goods2 = (EditText) findViewById(R.id.et_sale_goods2);
		et_goods_num2 = (EditText) findViewById(R.id.et_goods_num2);
		et_goods_money2 = (EditText) findViewById(R.id.et_goods_money2);
		et_sale_goods3 = (EditText) findViewById(R.id.et_sale_goods3);
		et_goods_num3 = (EditText) findViewById(R.id.et_goods_num3);
		et_goods_money3 = (EditText) findViewById(R.id.et_goods_money3);
		et_sale_goods4 = (EditText) findViewById(R.id.et_sale_goods4);
		et_goods_num4 = (EditText) findViewById(R.id.et_goods_num4);
		et_goods_money4 = (EditText) findViewById(R.id.et_goods_money4);
		et_sale_goods5 = (EditText) findViewById(R.id.et_sale_goods5);
		et_goods_num5 = (EditText) findViewById(R.id.et_goods_num5);
		et_goods_money5 = (EditText) findViewById(R.id.et_goods_money5);
		et_sale_goods6 = (EditText) findViewById(R.id.et_sale_goods6);
		et_goods_num6 = (EditText) findViewById(R.id.et_goods_num6);
		et_goods_money6 = (EditText) findViewById(R.id.et_goods_money6);
		btn_sure = (Button) findViewById(R.id.btn_sure);
		img_cancle1 = (ImageView) findViewById(R.id.img_cancle1);
		img_cancle2 = (ImageView) findViewById(R.id.img_cancle2);
		img_cancle3 = (ImageView) findViewById(R.id.img_cancle3);
		img_cancle4 = (ImageView) findViewById(R.id.img_cancle4);
		img_cancle5 = (ImageView) findViewById(R.id.img_cancle5);
		img_cancle6 = (ImageView) findViewById(R.id.img_cancle6);
		
	    // Only the grids are looked up here. Their adapters are attached later, in initData for
	    // row one and in onClick for the others.
	    gv_goodssaled_pic = (GridView)findViewById(R.id.gv_goodssaled_pic);
	    gv_goodssaled_pic1 = (GridView)findViewById(R.id.gv_goodssaled_pic1);
	    gv_goodssaled_pic2 = (GridView)findViewById(R.id.gv_goodssaled_pic2);
	    gv_goodssaled_pic3 = (GridView)findViewById(R.id.gv_goodssaled_pic3);
	    gv_goodssaled_pic4 = (GridView)findViewById(R.id.gv_goodssaled_pic4);
	    gv_goodssaled_pic5 = (GridView)findViewById(R.id.gv_goodssaled_pic5);
	    gv_goodssaled_pic6 = (GridView)findViewById(R.id.gv_goodssaled_pic6);
		

	}

    @Override
    public void initData() {
        // The order-id request and the camera permission request (code 1) start before any field
        // is wired. Both are asynchronous, and the filter and watcher setup below does not wait
        // for them.
        super.initData();
        //请求商品出售数据
        GetGoodsSaledRequest();
        //申请权限
        MPermissions.requestPermissions(GoodsSaled1Activity.this,
                1, Manifest.permission.CAMERA);
        //限制金额输入格式
        ConstantsUtils.cashInputFilter(et_goods_money);
        // The same cash filter goes on all seven amount fields, so each watcher below parses only
        // text that ConstantsUtils.cashInputFilter has let through.
        ConstantsUtils.cashInputFilter(et_goods_money1);
        ConstantsUtils.cashInputFilter(et_goods_money2);
        ConstantsUtils.cashInputFilter(et_goods_money3);
        ConstantsUtils.cashInputFilter(et_goods_money4);
        ConstantsUtils.cashInputFilter(et_goods_money5);
        ConstantsUtils.cashInputFilter(et_goods_money6);
        // Title bar text: the centre title, and the right-hand records entry whose container opens
        // SaledRecordActivity in onClick.
        title_name_tv.setText("商品出售 ");
        title_right_tv.setText("出售记录");
        //gridview
        productsSoldPicAdapter = new ProductsSoldPicAdapter(GoodsSaled1Activity.this,
                mFileStringList, 18);
        // Row one's grid is bound at startup with code 18, the same code guranItem uses for row
        // one. Rows two to seven get their adapters in the add-row branch of onClick.
        gv_goodssaled_pic.setAdapter(productsSoldPicAdapter);
        // Starts on row one, so a picker result that arrives before any row has been added lands
        // in row one's lists.
        guranItem = 18;

        //电话号码监听
        et_user_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // onTextChanged fires on every edit, including setText. The lookup below can therefore
            // run again each time the text returns to exactly 11 characters.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Eleven characters is the only length that triggers a check. For example, typing
                // the eleventh digit checks the number; deleting one digit brings the length to 10
                // and empties the client name.
                if(s.length() == 11){
                    // A wrong 11-character number only shows a toast. No request is sent, and the
                    // client name is left as it is.
                    if(!ConstantsUtils.isMobileNo(et_user_tel.getText().toString())){
                        Toast.makeText(GoodsSaled1Activity.this, "请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }else{
                        // A number that passes starts the store lookup, which fills et_client_name
                        // and userStoreInfoData if it succeeds.
                        GetStoreInfoRequest();
                    }
                }else{
                    // Any length other than 11 empties the client name, so a name filled in for
                    // one number is gone as soon as that number is edited.
                    et_client_name.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //商品金额监听1
        et_goods_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // afterTextChanged reads the field once the edit has been applied, so the parse below
            // sees the complete new text.
            @Override
            public void afterTextChanged(Editable s) {
                // The total is this amount plus the other rows' amounts. An empty field counts
                // as 0.
                if(et_goods_money.getText().toString().isEmpty()){
                    money = 0;
                    // The sum is a double turned into text by string concatenation. For example,
                    // row one at 12.5 and row two at 3 give 15.5, shown as "15.5"; row one at 10
                    // alone shows "10.0".
                    tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else {
                    // Only this field's text is parsed. The other six terms come from the stored
                    // money fields, which their own watchers keep current.
                    money = Double.parseDouble(et_goods_money.getText().toString());
                    tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });

        //商品金额监听2
        et_goods_money1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Row two's watcher follows the same total rule as row one's, with money1 holding row
            // two's amount.
            @Override
            public void afterTextChanged(Editable s) {
                if(et_goods_money1.getText().toString().isEmpty()){
                    money1 = 0;
                }else {
                    // s is the Editable of et_goods_money1, so s plus an empty string gives the
                    // same text the isEmpty test read from the field.
                    money1 = Double.parseDouble(s + "");
                }
                // All seven watchers share this total line, so whichever field changed, the last
                // parsed amount of every row is summed. A row that was never touched adds 0.
                tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                tv_total_yuan.setVisibility(View.VISIBLE);
            }
        });

        //商品金额监听3
        et_goods_money2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rows three to seven repeat the pattern: empty text stores 0, otherwise the
                // parsed amount is stored, and the total is rebuilt from all seven stored amounts.
                if(et_goods_money2.getText().toString().isEmpty()){
                    money2 = 0;
                }else {
                    money2 = Double.parseDouble(et_goods_money2.getText().toString());
                }
                tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                tv_total_yuan.setVisibility(View.VISIBLE);
            }
        });

        //商品金额监听4
        et_goods_money3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row four's amount is stored in money3, one suffix below its row number, like
                // every row after the first.
                if(et_goods_money3.getText().toString().isEmpty()){
                    money3 = 0;
                }else {
                    money3 = Double.parseDouble(et_goods_money3.getText().toString());
                }
                tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                tv_total_yuan.setVisibility(View.VISIBLE);
            }
        });
        //商品金额监听5
        et_goods_money4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row five, stored in money4.
                if(et_goods_money4.getText().toString().isEmpty()){
                    money4 = 0;
                }else {
                    money4 = Double.parseDouble(et_goods_money4.getText().toString());
                }
                tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                tv_total_yuan.setVisibility(View.VISIBLE);
            }
        });
        //商品金额监听6
        et_goods_money5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row six, stored in money5.
                if(et_goods_money5.getText().toString().isEmpty()){
                    money5 = 0;
                }else {
                    money5 = Double.parseDouble(et_goods_money5.getText().toString());
                }
                tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                tv_total_yuan.setVisibility(View.VISIBLE);
            }
        });
        //商品金额监听7
        et_goods_money6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row seven, stored in money6.
                if(et_goods_money6.getText().toString().isEmpty()){
                    money6 = 0;
                }else {
                    money6 = Double.parseDouble(et_goods_money6.getText().toString());
                }
                // Emptying an amount through the cancel dialog also runs these watchers. For
                // example, with rows at 10, 5 and 2, removing the row holding 2 sets its stored
                // amount to 0 and the total shows "15.0".
                tv_total_money.setText((money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                tv_total_yuan.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each view registered here is handled in onClick. The grids and text fields are not
     * registered, so clicks on them never reach onClick.
     */
    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        rl_add_newgoods.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        // The six cancel images share onClick, which maps each to the type string it passes to
        // designatedCancleGoodsDialog.
        img_cancle1.setOnClickListener(this);
        img_cancle2.setOnClickListener(this);
        img_cancle3.setOnClickListener(this);
        img_cancle4.setOnClickListener(this);
        img_cancle5.setOnClickListener(this);
        img_cancle6.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		// BaseActivity's onClick runs first for every click, before the switch below.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_rl:
			// The back bar closes the form. Nothing entered is saved.
			finish();
			break;
		case R.id.rl_add_newgoods:
			// Reveal the next hidden goods row and bind its picture grid
			if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.GONE
					&& rl_goods_saled_three.getVisibility() == View.GONE
					&& rl_goods_saled_four.getVisibility() == View.GONE
					&& rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Row two appears. Its adapter is built over mFileStringList1 with code 19, and
				// guranItem becomes 19, the code that selectPic, the picker result and the upload
				// use for row two.
				rl_goods_saled_two.setVisibility(View.VISIBLE);
				productsSoldPicAdapter1 = new ProductsSoldPicAdapter1(GoodsSaled1Activity.this, mFileStringList1, 19);
				gv_goodssaled_pic1.setAdapter(productsSoldPicAdapter1);
				guranItem = 19;
			} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
					&& rl_goods_saled_two.getVisibility() == View.VISIBLE
					&& rl_goods_saled_three.getVisibility() == View.GONE
					&& rl_goods_saled_four.getVisibility() == View.GONE
					&& rl_goods_saled_five.getVisibility() == View.GONE
					&& rl_goods_saled_six.getVisibility() == View.GONE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Row three appears, with an adapter over mFileStringList2 and code 20. Each
				// branch tests all seven rows, so rows appear strictly in order: with rows one and
				// two visible, only this branch matches.
				rl_goods_saled_three.setVisibility(View.VISIBLE);
				productsSoldPicAdapter2 = new ProductsSoldPicAdapter2(GoodsSaled1Activity.this, mFileStringList2, 20);
				gv_goodssaled_pic2.setAdapter(productsSoldPicAdapter2);
				guranItem = 20;
			} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
					&& rl_goods_saled_two.getVisibility() == View.VISIBLE
					&& rl_goods_saled_three.getVisibility() == View.VISIBLE
					&& rl_goods_saled_four.getVisibility() == View.GONE
					&& rl_goods_saled_five.getVisibility() == View.GONE
					&& rl_goods_saled_six.getVisibility() == View.GONE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Row four appears, with list mFileStringList3 and code 21.
				rl_goods_saled_four.setVisibility(View.VISIBLE);
				productsSoldPicAdapter3 = new ProductsSoldPicAdapter3(GoodsSaled1Activity.this, mFileStringList3, 21);
				gv_goodssaled_pic3.setAdapter(productsSoldPicAdapter3);
				guranItem = 21;
			} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
					&& rl_goods_saled_two.getVisibility() == View.VISIBLE
					&& rl_goods_saled_three.getVisibility() == View.VISIBLE
					&& rl_goods_saled_four.getVisibility() == View.VISIBLE
					&& rl_goods_saled_five.getVisibility() == View.GONE
					&& rl_goods_saled_six.getVisibility() == View.GONE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Row five appears, with list mFileStringList4 and code 22.
				rl_goods_saled_five.setVisibility(View.VISIBLE);
				productsSoldPicAdapter4 = new ProductsSoldPicAdapter4(GoodsSaled1Activity.this, mFileStringList4, 22);
				gv_goodssaled_pic4.setAdapter(productsSoldPicAdapter4);
				guranItem = 22;
			} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
					&& rl_goods_saled_two.getVisibility() == View.VISIBLE
					&& rl_goods_saled_three.getVisibility() == View.VISIBLE
					&& rl_goods_saled_four.getVisibility() == View.VISIBLE
					&& rl_goods_saled_five.getVisibility() == View.VISIBLE
					&& rl_goods_saled_six.getVisibility() == View.GONE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Row six appears, with list mFileStringList5 and code 23.
				rl_goods_saled_six.setVisibility(View.VISIBLE);
				productsSoldPicAdapter5 = new ProductsSoldPicAdapter5(GoodsSaled1Activity.this, mFileStringList5, 23);
				gv_goodssaled_pic5.setAdapter(productsSoldPicAdapter5);
				guranItem = 23;
			} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
					&& rl_goods_saled_two.getVisibility() == View.VISIBLE
					&& rl_goods_saled_three.getVisibility() == View.VISIBLE
					&& rl_goods_saled_four.getVisibility() == View.VISIBLE
					&& rl_goods_saled_five.getVisibility() == View.VISIBLE
					&& rl_goods_saled_six.getVisibility() == View.VISIBLE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Row seven appears, with list mFileStringList6 and code 24. This is the last row
				// a click can add.
				rl_goods_saled_seven.setVisibility(View.VISIBLE);
				productsSoldPicAdapter6 = new ProductsSoldPicAdapter6(GoodsSaled1Activity.this, mFileStringList6, 24);
				gv_goodssaled_pic6.setAdapter(productsSoldPicAdapter6);
				guranItem = 24;
			}
			// If all seven rows are visible, or if the visible rows are not an unbroken run
			// starting at row one, no branch matches and the click changes nothing.
			break;
		case R.id.btn_sure:
			// Header checks run before the row chains: phone empty, then phone format, then
			// client name empty, then any visible row with an amount but no name and no quantity.
			// The empty test comes first, so isMobileNo is only ever called with non-empty text.
			if (et_user_tel.getText().toString().isEmpty()) {
				// An empty phone field stops submission before any row is read.
				showToast("请输入用户手机号码");
			} else if (!ConstantsUtils.isMobileNo(et_user_tel.getText().toString())) {
				// The phone watcher shows the same message when an 11-character number fails
				// isMobileNo.
				showToast("请输入正确的手机号");
			} else if (et_client_name.getText().toString().isEmpty()) {
				// The client name can come from the store lookup or be typed in; only emptiness is
				// checked here.
				showToast("店铺名称不能为空");
			} else if (isRowMissingNameAndNum(rl_goods_saled_one, et_sale_goods, et_goods_num, et_goods_money)
					|| isRowMissingNameAndNum(rl_goods_saled_two, et_sale_goods1, et_goods_num1, et_goods_money1)
					|| isRowMissingNameAndNum(rl_goods_saled_three, et_sale_goods2, et_goods_num2, et_goods_money2)
					|| isRowMissingNameAndNum(rl_goods_saled_four, et_sale_goods3, et_goods_num3, et_goods_money3)
					|| isRowMissingNameAndNum(rl_goods_saled_five, et_sale_goods4, et_goods_num4, et_goods_money4)
					|| isRowMissingNameAndNum(rl_goods_saled_six, et_sale_goods5, et_goods_num5, et_goods_money5)
					|| isRowMissingNameAndNum(rl_goods_saled_seven, et_sale_goods6, et_goods_num6, et_goods_money6)) {
				// A visible row with an amount but neither name nor quantity fails here, before
				// any row chain runs. For example, if row three has amount 8 with name and
				// quantity empty, this message shows even though row one has not been checked yet.
				// Hidden rows are skipped, so text left in a removed row's fields does not count.
				showToast("出售商品名称不能为空");
			} else {
				// From here, the number of visible rows decides which chain runs. Each chain
				// checks rows from row one onward and stops at the first failing check, so a click
				// shows at most one message. This first branch is the single-row form and checks
				// row one alone.
				if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.GONE
						&& rl_goods_saled_three.getVisibility() == View.GONE
						&& rl_goods_saled_four.getVisibility() == View.GONE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// Row one is checked against every empty/filled mix of name, quantity and
					// amount. Write N, Q, A for filled and n, q, a for empty. nqa with pictures
					// gets the incomplete-order message; nqa without pictures, nQa and nQA get the
					// name message; Nqa and NqA get the quantity message; NQa gets the amount
					// message. nqA was already caught by isRowMissingNameAndNum, so only NQA
					// reaches the number checks.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// Pictures were chosen but name, quantity and amount are all empty. This
						// message differs from the one for a blank row without pictures below.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// All three fields are empty and there are no pictures: the name message.
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// Name empty, quantity filled, amount empty: the name message.
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						// Name empty, quantity and amount filled: the name message again, since
						// the name is checked before the other two.
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// Name filled, quantity and amount empty: the quantity message comes
						// before any message about the amount.
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						// Name and amount filled, quantity empty.
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						// Name and quantity filled, amount empty. After this, every empty/filled
						// mix has been handled, so the checks below see all three fields filled.
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						// ConstantsUtils.isNumber decides whether the amount text counts as a
						// number. Rejected text stops here, before parseDouble runs on it.
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						// Zero and negative amounts are rejected: "0" and "0.00" both parse to 0
						// and fail, while "0.01" passes.
						showToast("金额不能少于0");
					} else {
						// Row one passed every check, and the order is sent with one goods row.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.GONE
						&& rl_goods_saled_four.getVisibility() == View.GONE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// Two visible rows. Row one's checks run first, then row two's on the suffix-1
					// fields and mFileStringList1. A failure in row one stops before row two is
					// looked at; for example, row one missing its quantity shows the quantity
					// message even when row two is blank.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList1.size() > 0 && et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						// Row two's checks begin, in the same order as row one's: pictures with
						// blank text, blank row, missing name, missing quantity, missing amount,
						// number test, positive test.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& !et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money1.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money1.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else {
						// Both rows passed. GoodsSaledPushRequest reads visibility again and
						// builds the detail for two rows.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.VISIBLE
						&& rl_goods_saled_four.getVisibility() == View.GONE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// Three visible rows. Rows one and two are checked as in the two-row branch,
					// then row three on et_sale_goods2, et_goods_num2, et_goods_money2 and
					// mFileStringList2.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList1.size() > 0 && et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						// Row two in the three-row chain. A failure here means row three is not
						// checked on this click.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& !et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money1.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money1.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList2.size() > 0 && et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						// Row three's checks. Its container is rl_goods_saled_three, but its
						// fields carry suffix 2.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& !et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money2.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money2.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else {
						// All three rows passed, and one submission is made.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.VISIBLE
						&& rl_goods_saled_four.getVisibility() == View.VISIBLE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// Four visible rows, checked in order from row one, each with the same
					// seven-step sequence.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList1.size() > 0 && et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						// Row two in the four-row chain, on the suffix-1 fields.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& !et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money1.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money1.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList2.size() > 0 && et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						// Row three in the four-row chain, on the suffix-2 fields.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& !et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money2.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money2.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList3.size() > 0 && et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						// Row four's checks use suffix 3: et_sale_goods3, et_goods_num3,
						// et_goods_money3 and mFileStringList3, matching the container
						// rl_goods_saled_four.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& !et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money3.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money3.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else {
						// All four rows passed.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.VISIBLE
						&& rl_goods_saled_four.getVisibility() == View.VISIBLE
						&& rl_goods_saled_five.getVisibility() == View.VISIBLE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// Five visible rows. The same sequence repeats for rows one to five, and the
					// first failing check anywhere ends the click.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList1.size() > 0 && et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						// Row two in the five-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& !et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money1.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money1.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList2.size() > 0 && et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						// Row three in the five-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& !et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money2.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money2.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList3.size() > 0 && et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						// Row four in the five-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& !et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money3.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money3.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList4.size() > 0 && et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						// Row five's checks use suffix 4: et_sale_goods4, et_goods_num4,
						// et_goods_money4 and mFileStringList4, matching the container
						// rl_goods_saled_five.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()
							&& !et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money4.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money4.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else {
						// All five rows passed.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.VISIBLE
						&& rl_goods_saled_four.getVisibility() == View.VISIBLE
						&& rl_goods_saled_five.getVisibility() == View.VISIBLE
						&& rl_goods_saled_six.getVisibility() == View.VISIBLE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// Six visible rows. Rows one to six are each checked in order; a row with
					// pictures but blank text fails with the incomplete-order message wherever it
					// sits.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList1.size() > 0 && et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						// Row two in the six-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& !et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money1.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money1.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList2.size() > 0 && et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						// Row three in the six-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& !et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money2.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money2.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList3.size() > 0 && et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						// Row four in the six-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& !et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money3.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money3.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList4.size() > 0 && et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						// Row five in the six-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()
							&& !et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money4.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money4.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList5.size() > 0 && et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_num5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						// Row six's checks use suffix 5 and mFileStringList5, matching the
						// container rl_goods_saled_six.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_num5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods5.getText().toString().isEmpty()
							&& !et_goods_num5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods5.getText().toString().isEmpty()
							&& !et_goods_num5.getText().toString().isEmpty()
							&& !et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num5.getText().toString().isEmpty()
							&& !et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money5.getText().toString().isEmpty()
							&& !et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_num5.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money5.getText().toString().isEmpty()
							&& !et_sale_goods5.getText().toString().isEmpty()
							&& !et_goods_num5.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money5.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money5.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else {
						// All six rows passed.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.VISIBLE
						&& rl_goods_saled_four.getVisibility() == View.VISIBLE
						&& rl_goods_saled_five.getVisibility() == View.VISIBLE
						&& rl_goods_saled_six.getVisibility() == View.VISIBLE
						&& rl_goods_saled_seven.getVisibility() == View.VISIBLE) {
					// All seven rows visible, the most the add-row click allows. Every row is
					// checked in order, from row one to row seven.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList1.size() > 0 && et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						// Row two in the seven-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()
							&& !et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_money1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money1.getText().toString().isEmpty()
							&& !et_sale_goods1.getText().toString().isEmpty()
							&& !et_goods_num1.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money1.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money1.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList2.size() > 0 && et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						// Row three in the seven-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()
							&& !et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_money2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money2.getText().toString().isEmpty()
							&& !et_sale_goods2.getText().toString().isEmpty()
							&& !et_goods_num2.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money2.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money2.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList3.size() > 0 && et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						// Row four in the seven-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()
							&& !et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_money3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money3.getText().toString().isEmpty()
							&& !et_sale_goods3.getText().toString().isEmpty()
							&& !et_goods_num3.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money3.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money3.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList4.size() > 0 && et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						// Row five in the seven-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()
							&& !et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_money4.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& et_goods_num4.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money4.getText().toString().isEmpty()
							&& !et_sale_goods4.getText().toString().isEmpty()
							&& !et_goods_num4.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money4.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money4.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList5.size() > 0 && et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_num5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						// Row six in the seven-row chain.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_num5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods5.getText().toString().isEmpty()
							&& !et_goods_num5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods5.getText().toString().isEmpty()
							&& !et_goods_num5.getText().toString().isEmpty()
							&& !et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num5.getText().toString().isEmpty()
							&& !et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_money5.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money5.getText().toString().isEmpty()
							&& !et_sale_goods5.getText().toString().isEmpty()
							&& et_goods_num5.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money5.getText().toString().isEmpty()
							&& !et_sale_goods5.getText().toString().isEmpty()
							&& !et_goods_num5.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money5.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money5.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else if (mFileStringList6.size() > 0 && et_sale_goods6.getText().toString().isEmpty()
							&& et_goods_num6.getText().toString().isEmpty()
							&& et_goods_money6.getText().toString().isEmpty()) {
						// Row seven's checks use suffix 6 and mFileStringList6, matching the
						// container rl_goods_saled_seven.
						showToast("请填写完整订单信息");
					} else if (et_sale_goods6.getText().toString().isEmpty()
							&& et_goods_num6.getText().toString().isEmpty()
							&& et_goods_money6.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods6.getText().toString().isEmpty()
							&& !et_goods_num6.getText().toString().isEmpty()
							&& et_goods_money6.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods6.getText().toString().isEmpty()
							&& !et_goods_num6.getText().toString().isEmpty()
							&& !et_goods_money6.getText().toString().isEmpty()) {
						showToast("出售商品名称不能为空");
					} else if (et_goods_num6.getText().toString().isEmpty()
							&& !et_sale_goods6.getText().toString().isEmpty()
							&& et_goods_money6.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money6.getText().toString().isEmpty()
							&& !et_sale_goods6.getText().toString().isEmpty()
							&& et_goods_num6.getText().toString().isEmpty()) {
						showToast("出售商品数量不能为空");
					} else if (et_goods_money6.getText().toString().isEmpty()
							&& !et_sale_goods6.getText().toString().isEmpty()
							&& !et_goods_num6.getText().toString().isEmpty()) {
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money6.getText().toString())) {
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money6.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else {
						// All seven rows passed, and the order is sent with up to seven goods
						// objects.
						GoodsSaledPushRequest();
					}
				}
			}
			// Whichever branch ran, a click produces at most one toast or one submission.
			break;
		// Cancel image n removes row n+1: img_cancle1 passes "one", which hides row two.
		case R.id.img_cancle1:
			designatedCancleGoodsDialog("one");
			break;
		case R.id.img_cancle2:
			designatedCancleGoodsDialog("two");
			break;
		case R.id.img_cancle3:
			designatedCancleGoodsDialog("three");
			break;
		case R.id.img_cancle4:
			designatedCancleGoodsDialog("four");
			break;
		case R.id.img_cancle5:
			designatedCancleGoodsDialog("five");
			break;
		case R.id.img_cancle6:
			designatedCancleGoodsDialog("six");
			break;
		// Opens the sales records screen. This form is not finished, so it stays underneath with
		// its fields as they are.
		case R.id.title_right_rl:
			startActivity(new Intent(GoodsSaled1Activity.this, SaledRecordActivity.class));
			break;
		default:
			break;
		}

	}

    /**
     * 批量删除商品图片弹框
     */
    public void designatedCancleGoodsDialog(final String type) {
        // A new helper is created for each dialog and stored in dialogUtil, replacing the previous
        // one.
        dialogUtil = new DialogUtil();
        // onCommit runs when the user confirms and ignores its content string. onCancel does
        // nothing, so dismissing the dialog leaves the row as it is.
        dialogUtil.cancleGoodsDialog(21, GoodsSaled1Activity.this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                // The type string comes from onClick: "one" stands for row two and "six" for row
                // seven. Any other string changes nothing.
                if (type.equals("one")){
                    // Hiding the container takes the row out of the add-row chain, validation and
                    // submission, since all of them read visibility.
                    rl_goods_saled_two.setVisibility(View.GONE);
                    // The row's amount is emptied too, so that its watcher takes it out of the
                    // total.
                    et_goods_money1.setText("");
                    // Dropping the uploaded paths means a row revealed again starts with no
                    // pictures in the detail. Clearing the picked paths means the picker reopens
                    // with nothing preselected. The name and quantity fields keep their text.
                    imgUrl1.clear();
                    mFileStringList1.clear();
                    // Refreshes row two's grid. This uses the adapter built when the row was
                    // revealed.
                    productsSoldPicAdapter1.notifyDataSetChanged();
                }else if (type.equals("two")){
                    // "two" removes row three: the suffix-2 amount, uploaded paths and picked
                    // paths are cleared.
                    rl_goods_saled_three.setVisibility(View.GONE);
                    et_goods_money2.setText("");
                    imgUrl2.clear();
                    mFileStringList2.clear();
                    productsSoldPicAdapter2.notifyDataSetChanged();
                }else if (type.equals("three")){
                    // "three" removes row four, clearing its suffix-3 data.
                    rl_goods_saled_four.setVisibility(View.GONE);
                    et_goods_money3.setText("");
                    imgUrl3.clear();
                    mFileStringList3.clear();
                    productsSoldPicAdapter3.notifyDataSetChanged();
                }else if (type.equals("four")){
                    // "four" removes row five, clearing its suffix-4 data.
                    rl_goods_saled_five.setVisibility(View.GONE);
                    et_goods_money4.setText("");
                    imgUrl4.clear();
                    mFileStringList4.clear();
                    productsSoldPicAdapter4.notifyDataSetChanged();
                }else if (type.equals("five")){
                    // "five" removes row six, clearing its suffix-5 data.
                    rl_goods_saled_six.setVisibility(View.GONE);
                    et_goods_money5.setText("");
                    imgUrl5.clear();
                    mFileStringList5.clear();
                    productsSoldPicAdapter5.notifyDataSetChanged();
                }else if (type.equals("six")){
                    // "six" removes row seven, clearing its suffix-6 data.
                    rl_goods_saled_seven.setVisibility(View.GONE);
                    et_goods_money6.setText("");
                    imgUrl6.clear();
                    mFileStringList6.clear();
                    productsSoldPicAdapter6.notifyDataSetChanged();
                }
            }

            // Dismissing the dialog leaves the row's fields and pictures unchanged.
            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * 选择凭证
     */
    public void selectPic(int item) {
        // Records which row the pictures are for, then asks for write storage with request code 0.
        // The picker opens only in requestSdcardSuccess. The item should be a row code from 18 to
        // 24, since requestSdcardSuccess has no branch for any other value.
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
        // @PermissionGrant or @PermissionDenied code. The activity's own handling runs afterwards.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The camera grant (code 1, requested in initData) needs no follow-up here.
     */
    @PermissionGrant(1)
    public void requestCameraSuccess() {
    }

    /**
     * A refused camera request only shows a long toast.
     */
    @PermissionDenied(1)
    public void requestCameraFailed() {
        Toast.makeText(this, "您已禁止经访问拍照权限", Toast.LENGTH_LONG).show();

    }

    /**
     * Runs when storage permission (code 0) is granted after selectPic. Each branch opens the
     * photo picker for the row named by guranItem, with that row's current paths preselected, at
     * most 3 photos, a camera entry, and request code 233, which onActivityResult checks.
     */
    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        if (guranItem == 18) {
            // Row one. mFileStringList is passed as the selection, so reopening the picker shows
            // the earlier choices already ticked.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList)
                    .start(GoodsSaled1Activity.this,  233);
        } else if (guranItem == 19) {
            // Row two, preselecting mFileStringList1.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList1)
                    .start(GoodsSaled1Activity.this,  233);
        } else if (guranItem == 20) {
            // Row three, preselecting mFileStringList2.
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
            // Row seven, code 24. With any other guranItem, no picker opens.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList6)
                    .start(GoodsSaled1Activity.this,  233);
        }
    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        // Storage was refused: a toast is shown and the picker stays closed.
        Toast.makeText(this, "你已拒绝开启相机权限", Toast.LENGTH_LONG).show();
    }

    /**
     * 传递进来得图片路径，转成文件后保存在   ConstantsUtils.getHeadCacheDir() 的目录下，然后上传
     */
    @Override
    protected   void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any Throwable from the block, checked or not, leaves the method unchanged through
        // rethrow$.
        try {


            // Only a successful pick for request 233 that carries result data is handled. Any
            // other result goes straight to super.onActivityResult below.
            if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
                /**通用照片显示*/
                if (guranItem == 18) {
                    // The field now refers to the list the picker returned, replacing the earlier
                    // selection, and the adapter is handed that same list.
                    mFileStringList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter.upData(mFileStringList);
                    // Each selected path is handled in turn. A path whose file does not exist is
                    // skipped without a message and without an upload.
                    for (int i = 0; i < mFileStringList.size(); i++) {
                        File sourceFile = new File(mFileStringList.get(i));
                        if (sourceFile.exists()) {
                            // The bytes come from ImgUtils.bitmapToByteArr and are written out
                            // unchanged.
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                // fileList is emptied first, so each pass leaves exactly one cache
                                // file in it, even when the write then fails.
                                fileList.clear();
                                // The copy keeps the source file's name inside
                                // ConstantsUtils.getHeadCacheDir(). For example, a pick named
                                // IMG_1.jpg is written there as IMG_1.jpg, and any existing copy
                                // with that name is replaced.
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList.add(new File(targetFilePath));
                                // FileOutputStream creates the file, or truncates it if it already
                                // exists.
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                // A failed open or write shows the save-error toast and skips this
                                // photo's upload. The finally block still runs before the loop
                                // moves on.
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    // os stays null when the constructor itself failed, so close
                                    // is attempted only on a stream that was opened.
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One upload runs per existing photo. With three photos picked, three
                            // uploads run, each with a single-file list. It is skipped when the
                            // write above failed.
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 19) {
                    // Row two repeats the row-one steps with mFileStringList1,
                    // productsSoldPicAdapter1 and fileList1. That adapter exists only once row two
                    // has been revealed.
                    mFileStringList1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter1.upData(mFileStringList1);
                    for (int i = 0; i < mFileStringList1.size(); i++) {
                        File sourceFile = new File(mFileStringList1.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList1.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList1.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 20) {
                    // Row three, with mFileStringList2, productsSoldPicAdapter2 and fileList2.
                    mFileStringList2 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter2.upData(mFileStringList2);
                    for (int i = 0; i < mFileStringList2.size(); i++) {
                        File sourceFile = new File(mFileStringList2.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList2.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList2.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 21) {
                    // Row four, with the suffix-3 list, adapter and cache list.
                    mFileStringList3 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter3.upData(mFileStringList3);
                    for (int i = 0; i < mFileStringList3.size(); i++) {
                        File sourceFile = new File(mFileStringList3.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList3.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList3.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 22) {
                    // Row five, with the suffix-4 list, adapter and cache list.
                    mFileStringList4 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter4.upData(mFileStringList4);
                    for (int i = 0; i < mFileStringList4.size(); i++) {
                        File sourceFile = new File(mFileStringList4.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList4.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList4.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 23) {
                    // Row six, with the suffix-5 list, adapter and cache list.
                    mFileStringList5 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter5.upData(mFileStringList5);
                    for (int i = 0; i < mFileStringList5.size(); i++) {
                        File sourceFile = new File(mFileStringList5.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList5.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList5.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                } else if (guranItem == 24) {
                    // Row seven, with the suffix-6 list, adapter and cache list.
                    mFileStringList6 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    productsSoldPicAdapter6.upData(mFileStringList6);
                    for (int i = 0; i < mFileStringList6.size(); i++) {
                        File sourceFile = new File(mFileStringList6.get(i));
                        if (sourceFile.exists()) {
                            byte[] bytes = ImgUtils.bitmapToByteArr(sourceFile.toString());
                            FileOutputStream os = null;
                            try {
                                fileList6.clear();
                                String targetFilePath = ConstantsUtils.getHeadCacheDir() + "/" + sourceFile.getName();
                                fileList6.add(new File(targetFilePath));
                                os = new FileOutputStream(targetFilePath);

                                os.write(bytes);
                                os.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } catch (IOException e) {
                                e.printStackTrace();
                                showCacheWriteError();
                                continue;
                            } finally {
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            uploadFileRequest();
                        }
                    }

                }
            }
            // Runs for every result, whether or not it was handled above.
            super.onActivityResult(requestCode, resultCode, data);
        }catch (Throwable $ex) {
            // rethrow$ throws inside the call; the throw keyword only gives the method an exit
            // without a return value.
            throw rethrow$($ex);
        }
    }

	/**
	 * 文件上传接口
	 */
	public void uploadFileRequest() {
		// Each call opens its own progress dialog, so picking three photos opens three, each
		// closed when its own request finishes.
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		// Every upload goes to one fixed endpoint; the files are attached below.
		RequestParams params = new RequestParams("http://api.example//upload.do");
		// The row is chosen by guranItem at the moment of the call. Every file in that row's cache
		// list goes under the same parameter name "file", and after onActivityResult that list
		// holds a single file.
		if (guranItem==18) {
			for (int i = 0; i < fileList.size(); i++) {
				// Row one's cache copy from fileList.
				params.addParameter("file", fileList.get(i));
			}
		}else if (guranItem==19) {
			for (int i = 0; i < fileList1.size(); i++) {
				// Row two's cache copy from fileList1; rows three to seven follow with fileList2
				// to fileList6.
				params.addParameter("file", fileList1.get(i));
			}
		}else if (guranItem==20) {
			for (int i = 0; i < fileList2.size(); i++) {
				params.addParameter("file", fileList2.get(i));
			}
		}else if (guranItem==21) {
			for (int i = 0; i < fileList3.size(); i++) {
				params.addParameter("file", fileList3.get(i));
			}
		}else if (guranItem==22) {
			for (int i = 0; i < fileList4.size(); i++) {
				params.addParameter("file", fileList4.get(i));
			}
		}else if (guranItem==23) {
			for (int i = 0; i < fileList5.size(); i++) {
				params.addParameter("file", fileList5.get(i));
			}
		}else if (guranItem==24) {
			for (int i = 0; i < fileList6.size(); i++) {
				params.addParameter("file", fileList6.get(i));
			}
		}
		// HttpUtils.upLoadFile sends the request, and the callback below records the path that
		// comes back.
		HttpUtils.upLoadFile(params,
				new MyCallBack<JSONObject>() {

					@Override
					public void onSuccess(JSONObject result) {
						super.onSuccess(result);
						try {
							// Code 1 means success, and data is the uploaded file's server path.
							// Other codes are dropped without a message, so the row ends up with
							// one path fewer than the pictures shown.
							if (((int) result.get("code")) == 1) {
								if (guranItem==18) {
									String imgPath = (String) result.get("data");
									// guranItem is read again here, when the response arrives, to
									// choose which list receives the path.
									imgUrl.add(imgPath);
								}	else if (guranItem==19) {
									String imgPath = (String) result.get("data");
									// Row two's path goes to imgUrl1; rows three to seven follow
									// with imgUrl2 to imgUrl6.
									imgUrl1.add(imgPath);
								}else if (guranItem==20) {
									String imgPath = (String) result.get("data");
									imgUrl2.add(imgPath);
								}else if (guranItem==21) {
									String imgPath = (String) result.get("data");
									imgUrl3.add(imgPath);
								}else if (guranItem==22) {
									String imgPath = (String) result.get("data");
									imgUrl4.add(imgPath);
								}else if (guranItem==23) {
									String imgPath = (String) result.get("data");
									imgUrl5.add(imgPath);
								}else if (guranItem==24) {
									String imgPath = (String) result.get("data");
									imgUrl6.add(imgPath);
								}
							}

						} catch (JSONException e) {
							// A missing code or data key is printed, and the lists are left
							// unchanged.
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
					}

					@Override
					public void onFinished() {
						super.onFinished();
						// Closes this upload's dialog once the request finishes.
						dialog.cancel();
					}

				});
	}
	
	/**
	 * 获取销售单号接口
	 */
	public void GetGoodsSaledRequest() {
		// Asks the server for a new order id when the form opens, with a progress dialog covering
		// the wait.
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		// No parameters are sent; the empty map is still passed to HttpUtils.get.
		Map<String, String> map = new HashMap<String, String>();
		HttpUtils.get(this,"/shop/purchase/get/order_id",
				map, new MyCallBack<JSONObject>() {

					@Override
					public void onSuccess(JSONObject result) {
						super.onSuccess(result);
						try {
							if (((int) result.get("code")) == 1) {
								// The data field is itself a JSON string, hence the String cast
								// before parseJSON maps it onto GoodsSaledOrderIdData.
								GoodsSaledOrderIdData goodsSaledOrderIdData = JSONUtils.parseJSON((String)result.get("data"), GoodsSaledOrderIdData.class);
								// The id shown here is what GoodsSaledPushRequest later reads back
								// as sid, so the label also serves as the only place the id is
								// kept.
								tv_order_num.setText(goodsSaledOrderIdData.getOrder_id());
							} else {
								// Any other code shows the server's mem text, and the order number
								// label stays as it was.
								showToast(result.get("mem").toString());
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
					}

					@Override
					public void onFinished() {
						super.onFinished();
						// Closes the startup dialog once the request finishes.
						dialog.cancel();
					}

				});
	}
	
	/**
	 * 获取客户信息接口
	 */
	public void GetStoreInfoRequest() {
		// Looks up the buyer's store by the phone in et_user_tel. It is called from the phone
		// watcher once an 11-character number passes isMobileNo.
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		Map<String, Object> map = new HashMap<String, Object>();
		// The phone text is read at call time and sent as the only parameter, "tel".
		map.put("tel", et_user_tel.getText().toString());
		HttpUtils.post(this,"api/store/user_tel",
				map, new MyCallBack<String>() {

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							// This callback receives the raw body as a String and parses it with
							// JSONObject itself, unlike the order-id request, whose callback gets
							// a JSONObject.
							JSONObject jsonObject = new JSONObject(result);
							if (((int)jsonObject.get("code")) == 1) {
								// Logs the raw data value before it is parsed.
								Log.e("GetStoreInfoRequest", "GetStoreInfoRequest :"+jsonObject.get("data"));
								// As with the order id, data is a JSON string that
								// JSONUtils.parseJSON turns into UserStoreInfoData. The same
								// record later supplies buyStoreId.
								userStoreInfoData = JSONUtils.parseJSON((String)jsonObject.get("data"),UserStoreInfoData.class);
								if (userStoreInfoData!=null) {
									// Fills the client name with the store name, which satisfies
									// the client-name check on submit.
									et_client_name.setText(userStoreInfoData.getStorename());
								}else {
									// When parseJSON yields null, a toast says the user has no
									// store, and the client name stays empty.
									showToast("用户还没开店");
								}
								
							} else {
								// A code other than 1 shows the server's mem text, and
								// userStoreInfoData keeps whatever it held before.
								showToast(jsonObject.get("mem").toString());
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
					}

					@Override
					public void onFinished() {
						super.onFinished();
						// Closes the lookup dialog once the request finishes.
						dialog.cancel();
					}

				});
	}

	/**
	 * 进货申请提交请求
	 */
	public void GoodsSaledPushRequest(){
		//ProgressDialog
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		// The dialog is closed in onFinished of the post at the end of this method.
		dialog.show();
		// Keys sent: sid, sellerStoreId, buyStoreId, session_id, and detail, which is a JSON array
		// string with one object per row sent.
		Map<String, Object> body = new HashMap<String, Object>();
		// One joined picture string per row. A row that is not sent, or has no uploaded pictures,
		// keeps the empty string.
		String picUrl = "";
		String picUrl1 = "";
		String picUrl2 = "";
		String picUrl3 = "";
		String picUrl4 = "";
		String picUrl5 = "";
		String picUrl6 = "";
		// sid is the order id fetched at startup, read from its label.
		body.put("sid", tv_order_num.getText().toString());                                // 客户订单号
		// The seller store id comes from PreferencesUtils for this activity.
		body.put("sellerStoreId", PreferencesUtils.getStoreId(this));                      // 供货方居家id【seller_store_id 】
		// Precondition: GetStoreInfoRequest must have stored a non-null userStoreInfoData before
		// submit, because its sid is read here.
		body.put("buyStoreId", userStoreInfoData.getSid());                                // 进货方居家id【buy_store_id】
		// session_id carries DBUtils.getUserId().
		body.put("session_id", DBUtils.getUserId());

		// This ladder mirrors the validation chains in onClick. The branch is chosen by how many
		// rows are visible, and each branch joins that many picture lists and then builds the
		// detail.
		if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.GONE && rl_goods_saled_three.getVisibility() == View.GONE && 
		rl_goods_saled_four.getVisibility() == View.GONE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Joining rule: with one path, the string is that path; with more, each path gets
				// a trailing comma, which the block below removes. For example, ["a","b","c"]
				// becomes "a,b,c," and then "a,b,c".
				for (int i = 0; i < imgUrl.size(); i++) {
					String img = imgUrl.get(i);
					// A single path is appended without a comma, so nothing has to be trimmed
					// afterwards.
					if (imgUrl.size() == 1) {
						picUrl += img;
					} else {
						picUrl += img + ",";
					}
				}
				// picUrl is still the original empty literal only when imgUrl is empty, so a row
				// with no uploaded pictures skips the trim and the log.
				if (picUrl != "") {
					if (imgUrl.size() > 1) {
						// Drops the single trailing comma the loop left, e.g. "a,b," becomes
						// "a,b".
						picUrl = picUrl.substring(0, picUrl.length() - 1);
					}
					Log.e("picUrl", "picUrl :" + picUrl);
				}
			// Builds one object with the keys goodsName, money, pictrue and numbers, each value in
			// quotes. The three text fields pass through JSONUtils.jsonText first, while picUrl
			// goes in unchanged.
			body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"}]");
		}

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.GONE && 
		rl_goods_saled_four.getVisibility() == View.GONE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Two rows: both picture lists are joined by the same rule as in the one-row branch.
			for (int i = 0; i < imgUrl.size(); i++) {
				String img = imgUrl.get(i);
				if (imgUrl.size() == 1) {
					picUrl += img;
				} else {
					picUrl += img + ",";
				}
			}
			if (picUrl != "") {
				if (imgUrl.size() > 1) {
					picUrl = picUrl.substring(0, picUrl.length() - 1);
				}
				Log.e("picUrl", "picUrl :" + picUrl);
			}
			// Row two's paths from imgUrl1 become picUrl1.
			for (int i = 0; i < imgUrl1.size(); i++) {
				String img1 = imgUrl1.get(i);
				if (imgUrl1.size() == 1) {
					picUrl1 += img1;
				} else {
					picUrl1 += img1 + ",";
				}
			}
			if (picUrl1 != "") {
				if (imgUrl1.size() > 1) {
					picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
				}
				Log.e("picUrl", "picUrl1 :" + picUrl1);
			}
		   
			// Row one fully filled and row two fully empty sends one object; any other mix sends
			// both rows.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"}]");
			} else {
				// The objects are in row order, each built exactly like row one's.
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.GONE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Three rows: the pictures of rows one to three are joined.
			for (int i = 0; i < imgUrl.size(); i++) {
				String img = imgUrl.get(i);
				if (imgUrl.size() == 1) {
					picUrl += img;
				} else {
					picUrl += img + ",";
				}
			}
			if (picUrl != "") {
				if (imgUrl.size() > 1) {
					picUrl = picUrl.substring(0, picUrl.length() - 1);
				}
				Log.e("picUrl", "picUrl :" + picUrl);
			}
			for (int i = 0; i < imgUrl1.size(); i++) {
				String img1 = imgUrl1.get(i);
				if (imgUrl1.size() == 1) {
					picUrl1 += img1;
				} else {
					picUrl1 += img1 + ",";
				}
			}
			if (picUrl1 != "") {
				if (imgUrl1.size() > 1) {
					picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
				}
				Log.e("picUrl", "picUrl1 :" + picUrl1);
			}
			for (int i = 0; i < imgUrl2.size(); i++) {
				String img2 = imgUrl2.get(i);
				if (imgUrl2.size() == 1) {
					picUrl2 += img2;
				} else {
					picUrl2 += img2 + ",";
				}
			}
			if (picUrl2 != "") {
				if (imgUrl2.size() > 1) {
					picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
				}
				Log.e("picUrl", "picUrl2 :" + picUrl2);
			}
		   
			// The detail ladder looks for a filled run of rows followed by empty rows. Row one
			// full with rows two and three empty sends one object; rows one and two full with row
			// three empty sends two; any other mix sends all three.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()) {
				// Rows one and two full, row three empty: two objects.
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else {
				// Fallback: every visible row is sent, whatever its fields hold.
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"}]");
			}
		}

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Four rows: four picture strings are built.
			for (int i = 0; i < imgUrl.size(); i++) {
				String img = imgUrl.get(i);
				if (imgUrl.size() == 1) {
					picUrl += img;
				} else {
					picUrl += img + ",";
				}
			}
			if (picUrl != "") {
				if (imgUrl.size() > 1) {
					picUrl = picUrl.substring(0, picUrl.length() - 1);
				}
				Log.e("picUrl", "picUrl :" + picUrl);
			}
			for (int i = 0; i < imgUrl1.size(); i++) {
				String img1 = imgUrl1.get(i);
				if (imgUrl1.size() == 1) {
					picUrl1 += img1;
				} else {
					picUrl1 += img1 + ",";
				}
			}
			if (picUrl1 != "") {
				if (imgUrl1.size() > 1) {
					picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
				}
				Log.e("picUrl", "picUrl1 :" + picUrl1);
			}
			for (int i = 0; i < imgUrl2.size(); i++) {
				String img2 = imgUrl2.get(i);
				if (imgUrl2.size() == 1) {
					picUrl2 += img2;
				} else {
					picUrl2 += img2 + ",";
				}
			}
			if (picUrl2 != "") {
				if (imgUrl2.size() > 1) {
					picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
				}
				Log.e("picUrl", "picUrl2 :" + picUrl2);
			}
			for (int i = 0; i < imgUrl3.size(); i++) {
				String img3 = imgUrl3.get(i);
				if (imgUrl3.size() == 1) {
					picUrl3 += img3;
				} else {
					picUrl3 += img3 + ",";
				}
			}
			if (picUrl3 != "") {
				if (imgUrl3.size() > 1) {
					picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
				}
				Log.e("picUrl", "picUrl3 :" + picUrl3);
			}
		   
			// The same run rule over four rows; for example, rows one to three full and row four
			// empty sends three objects.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.VISIBLE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Five rows: five picture strings are built.
			for (int i = 0; i < imgUrl.size(); i++) {
				String img = imgUrl.get(i);
				if (imgUrl.size() == 1) {
					picUrl += img;
				} else {
					picUrl += img + ",";
				}
			}
			if (picUrl != "") {
				if (imgUrl.size() > 1) {
					picUrl = picUrl.substring(0, picUrl.length() - 1);
				}
				Log.e("picUrl", "picUrl :" + picUrl);
			}
			for (int i = 0; i < imgUrl1.size(); i++) {
				String img1 = imgUrl1.get(i);
				if (imgUrl1.size() == 1) {
					picUrl1 += img1;
				} else {
					picUrl1 += img1 + ",";
				}
			}
			if (picUrl1 != "") {
				if (imgUrl1.size() > 1) {
					picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
				}
				Log.e("picUrl", "picUrl1 :" + picUrl1);
			}
			for (int i = 0; i < imgUrl2.size(); i++) {
				String img2 = imgUrl2.get(i);
				if (imgUrl2.size() == 1) {
					picUrl2 += img2;
				} else {
					picUrl2 += img2 + ",";
				}
			}
			if (picUrl2 != "") {
				if (imgUrl2.size() > 1) {
					picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
				}
				Log.e("picUrl", "picUrl2 :" + picUrl2);
			}
			for (int i = 0; i < imgUrl3.size(); i++) {
				String img3 = imgUrl3.get(i);
				if (imgUrl3.size() == 1) {
					picUrl3 += img3;
				} else {
					picUrl3 += img3 + ",";
				}
			}
			if (picUrl3 != "") {
				if (imgUrl3.size() > 1) {
					picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
				}
				Log.e("picUrl", "picUrl3 :" + picUrl3);
			}
			for (int i = 0; i < imgUrl4.size(); i++) {
				String img4 = imgUrl4.get(i);
				if (imgUrl4.size() == 1) {
					picUrl4 += img4;
				} else {
					picUrl4 += img4 + ",";
				}
			}
			if (picUrl4 != "") {
				if (imgUrl4.size() > 1) {
					picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
				}
				Log.e("picUrl", "picUrl4 :" + picUrl4);
			}
		   
			// The run rule over five rows. The first branch requires rows two to five to be
			// entirely empty; each later branch fills in one more row.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"}]");
			} else {
				// Fallback for four rows: all four objects are sent.
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num4.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.VISIBLE && rl_goods_saled_six.getVisibility() == View.VISIBLE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Six rows: six picture strings are built.
			for (int i = 0; i < imgUrl.size(); i++) {
				String img = imgUrl.get(i);
				if (imgUrl.size() == 1) {
					picUrl += img;
				} else {
					picUrl += img + ",";
				}
			}
			if (picUrl != "") {
				if (imgUrl.size() > 1) {
					picUrl = picUrl.substring(0, picUrl.length() - 1);
				}
				Log.e("picUrl", "picUrl :" + picUrl);
			}
			for (int i = 0; i < imgUrl1.size(); i++) {
				String img1 = imgUrl1.get(i);
				if (imgUrl1.size() == 1) {
					picUrl1 += img1;
				} else {
					picUrl1 += img1 + ",";
				}
			}
			if (picUrl1 != "") {
				if (imgUrl1.size() > 1) {
					picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
				}
				Log.e("picUrl", "picUrl1 :" + picUrl1);
			}
			for (int i = 0; i < imgUrl2.size(); i++) {
				String img2 = imgUrl2.get(i);
				if (imgUrl2.size() == 1) {
					picUrl2 += img2;
				} else {
					picUrl2 += img2 + ",";
				}
			}
			if (picUrl2 != "") {
				if (imgUrl2.size() > 1) {
					picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
				}
				Log.e("picUrl", "picUrl2 :" + picUrl2);
			}
			for (int i = 0; i < imgUrl3.size(); i++) {
				String img3 = imgUrl3.get(i);
				if (imgUrl3.size() == 1) {
					picUrl3 += img3;
				} else {
					picUrl3 += img3 + ",";
				}
			}
			if (picUrl3 != "") {
				if (imgUrl3.size() > 1) {
					picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
				}
				Log.e("picUrl", "picUrl3 :" + picUrl3);
			}
			for (int i = 0; i < imgUrl4.size(); i++) {
				String img4 = imgUrl4.get(i);
				if (imgUrl4.size() == 1) {
					picUrl4 += img4;
				} else {
					picUrl4 += img4 + ",";
				}
			}
			if (picUrl4 != "") {
				if (imgUrl4.size() > 1) {
					picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
				}
				Log.e("picUrl", "picUrl4 :" + picUrl4);
			}
			for (int i = 0; i < imgUrl5.size(); i++) {
				String img5 = imgUrl5.get(i);
				if (imgUrl5.size() == 1) {
					picUrl5 += img5;
				} else {
					picUrl5 += img5 + ",";
				}
			}
			if (picUrl5 != "") {
				if (imgUrl5.size() > 1) {
					picUrl5 = picUrl5.substring(0, picUrl5.length() - 1);
				}
				Log.e("picUrl", "picUrl5 :" + picUrl5);
			}
		   
			// The run rule over six rows; for example, rows one and two full with rows three to
			// six empty sends two objects.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& !et_sale_goods4.getText().toString().isEmpty() && !et_goods_num4.getText().toString().isEmpty() && !et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num4.getText().toString())+"\"}]");
			} else {
				// Fallback for five rows: all five objects are sent.
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num4.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods5.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money5.getText().toString())+"\",\"pictrue\":\""+picUrl5+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num5.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.VISIBLE && rl_goods_saled_six.getVisibility() == View.VISIBLE && rl_goods_saled_seven.getVisibility() == View.VISIBLE) {
			// Seven rows: all seven picture strings are built.
			for (int i = 0; i < imgUrl.size(); i++) {
				String img = imgUrl.get(i);
				if (imgUrl.size() == 1) {
					picUrl += img;
				} else {
					picUrl += img + ",";
				}
			}
			if (picUrl != "") {
				if (imgUrl.size() > 1) {
					picUrl = picUrl.substring(0, picUrl.length() - 1);
				}
				Log.e("picUrl", "picUrl :" + picUrl);
			}
			for (int i = 0; i < imgUrl1.size(); i++) {
				String img1 = imgUrl1.get(i);
				if (imgUrl1.size() == 1) {
					picUrl1 += img1;
				} else {
					picUrl1 += img1 + ",";
				}
			}
			if (picUrl1 != "") {
				if (imgUrl1.size() > 1) {
					picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
				}
				Log.e("picUrl", "picUrl1 :" + picUrl1);
			}
			for (int i = 0; i < imgUrl2.size(); i++) {
				String img2 = imgUrl2.get(i);
				if (imgUrl2.size() == 1) {
					picUrl2 += img2;
				} else {
					picUrl2 += img2 + ",";
				}
			}
			if (picUrl2 != "") {
				if (imgUrl2.size() > 1) {
					picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
				}
				Log.e("picUrl", "picUrl2 :" + picUrl2);
			}
			for (int i = 0; i < imgUrl3.size(); i++) {
				String img3 = imgUrl3.get(i);
				if (imgUrl3.size() == 1) {
					picUrl3 += img3;
				} else {
					picUrl3 += img3 + ",";
				}
			}
			if (picUrl3 != "") {
				if (imgUrl3.size() > 1) {
					picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
				}
				Log.e("picUrl", "picUrl3 :" + picUrl3);
			}
			for (int i = 0; i < imgUrl4.size(); i++) {
				String img4 = imgUrl4.get(i);
				if (imgUrl4.size() == 1) {
					picUrl4 += img4;
				} else {
					picUrl4 += img4 + ",";
				}
			}
			if (picUrl4 != "") {
				if (imgUrl4.size() > 1) {
					picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
				}
				Log.e("picUrl", "picUrl4 :" + picUrl4);
			}
			for (int i = 0; i < imgUrl5.size(); i++) {
				String img5 = imgUrl5.get(i);
				if (imgUrl5.size() == 1) {
					picUrl5 += img5;
				} else {
					picUrl5 += img5 + ",";
				}
			}
			if (picUrl5 != "") {
				if (imgUrl5.size() > 1) {
					picUrl5 = picUrl5.substring(0, picUrl5.length() - 1);
				}
				Log.e("picUrl", "picUrl5 :" + picUrl5);
			}
			for (int i = 0; i < imgUrl6.size(); i++) {
				String img6 = imgUrl6.get(i);
				if (imgUrl6.size() == 1) {
					picUrl6 += img6;
				} else {
					picUrl6 += img6 + ",";
				}
			}
			if (picUrl6 != "") {
				if (imgUrl6.size() > 1) {
					picUrl6 = picUrl6.substring(0, picUrl6.length() - 1);
				}
				Log.e("picUrl", "picUrl6 :" + picUrl6);
			}
		   
			// The run rule over seven rows; for example, rows one to five full with rows six and
			// seven empty sends five objects.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& !et_sale_goods4.getText().toString().isEmpty() && !et_goods_num4.getText().toString().isEmpty() && !et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num4.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& !et_sale_goods4.getText().toString().isEmpty() && !et_goods_num4.getText().toString().isEmpty() && !et_goods_money4.getText().toString().isEmpty()
			&& !et_sale_goods5.getText().toString().isEmpty() && !et_goods_num5.getText().toString().isEmpty() && !et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num4.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods5.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money5.getText().toString())+"\",\"pictrue\":\""+picUrl5+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num5.getText().toString())+"\"}]");
			} else {
				// Fallback for seven rows: all seven objects are sent.
				body.put("detail", "[{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num4.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods5.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money5.getText().toString())+"\",\"pictrue\":\""+picUrl5+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num5.getText().toString())+"\"},{\"goodsName\":\""+JSONUtils.jsonText(et_sale_goods6.getText().toString())+"\",\"money\":\""+JSONUtils.jsonText(et_goods_money6.getText().toString())+"\",\"pictrue\":\""+picUrl6+"\",\"numbers\":\""+JSONUtils.jsonText(et_goods_num6.getText().toString())+"\"}]");
			}
		}
		
		// Posts the order. Only a reply with code 1 closes the form.
		HttpUtils.post(GoodsSaled1Activity.this, "/shop/purchase/add", body, new MyCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					// The code is read as an Integer, and its value alone decides the outcome.
					int code = (Integer) jsonObject.get("code");
					if (code == 1) {
						showToast("推送成功");
						// After a successful push the activity finishes, and the form's contents
						// are discarded.
						finish();
					} else {
						// Any other code shows the server's "mem" text. If "mem" is absent, get
						// throws JSONException and the catch below shows a generic message.
						showToast(jsonObject.get("mem").toString());
					}
				} catch (JSONException e) {
					// A body that is not valid JSON is printed to the log, and the user gets a
					// generic failure message.
					e.printStackTrace();
					showToast("提交失败");
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network errors reach MyCallBack's onError only; this screen shows no toast for
				// them.
				super.onError(ex, isOnCallback);
			}
			
			@Override
			public void onFinished() {
				super.onFinished();
				// Closes the submit dialog once the request finishes.
				dialog.cancel();
			}
		});
	}

	/**
	 * True for a visible row whose amount is filled while its name and quantity are both empty.
	 * For example, a visible row with name "", quantity "" and amount "5" gives true; the same row
	 * hidden gives false, and so does name "tea" with quantity "" and amount "5".
	 */
	private boolean isRowMissingNameAndNum(RelativeLayout row, EditText name, EditText num, EditText money) {
		return row.getVisibility() == View.VISIBLE && name.getText().toString().isEmpty()
				&& num.getText().toString().isEmpty() && !money.getText().toString().isEmpty();
	}

	/**
	 * Shared toast for a failed cache write in onActivityResult.
	 */
	private void showCacheWriteError() {
		showToast("图片保存失败");
	}

	/**
	 * Throws t as it is, checked or not, without declaring it (the sneaky throw of generated code):
	 * T is inferred as RuntimeException at the call. Declared to return so that callers can write
	 * "throw rethrow$(t);"; it never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
		// The cast is to the erased type parameter, so it performs no check at run time, and t is
		// thrown exactly as it is.
		throw (T) t;
	}
}

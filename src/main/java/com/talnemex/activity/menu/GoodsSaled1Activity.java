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

/**
 * Form for recording goods sold. It holds one unsuffixed item row plus rows suffixed 1 to 6. Each
 * row has its own name, quantity and money fields, picture grid, adapter and lists, so a change to
 * one row must be repeated across all its numbered peers.
 */
public class GoodsSaled1Activity extends BaseActivity {
	
	private Button btn_sure;
	/**
	 * The unsuffixed set (et_sale_goods, et_goods_num, et_goods_money) belongs to the first row.
	 * Suffixes 1 to 6 line up with gv_goodssaled_pic1 to 6, fileList1 to 6, imgUrl1 to 6 and the
	 * matching adapters.
	 */
	private EditText et_user_tel, et_client_name, et_sale_goods,
			et_goods_num, et_goods_money, et_sale_goods1,
			et_goods_num1, et_goods_money1, et_sale_goods2,
			et_goods_num2, et_goods_money2, et_sale_goods3,
			et_goods_num3, et_goods_money3, et_sale_goods4,
			et_goods_num4, et_goods_money4, et_sale_goods5,
			et_goods_num5, et_goods_money5, et_sale_goods6, 
			et_goods_num6, et_goods_money6;
	private TextView title_name_tv, title_right_tv, tv_total_money,
			tv_order_num, tv_total_yuan;
	
	/**
	 * There are only six cancel images, numbered 1 to 6. The unsuffixed first row has no cancel
	 * image of its own.
	 */
	private ImageView img_cancle1, img_cancle2, img_cancle3, img_cancle4, img_cancle5, img_cancle6;
	
	/**
	 * The row containers run from one to seven, one more than the suffixed rows. This matches the
	 * unsuffixed row plus six more.
	 */
	private RelativeLayout title_back_rl, title_right_rl, rl_add_newgoods,
			rl_goods_saled_one,rl_goods_saled_two,rl_goods_saled_three,rl_goods_saled_four,rl_goods_saled_five,rl_goods_saled_six,rl_goods_saled_seven;
	
	private GridView gv_goodssaled_pic, gv_goodssaled_pic1, gv_goodssaled_pic2, gv_goodssaled_pic3, gv_goodssaled_pic4, gv_goodssaled_pic5, gv_goodssaled_pic6;
	/**
	 * Every list is created at declaration, so it is empty rather than null before any picture is
	 * added.
	 */
	private ArrayList<String> mFileStringList = new ArrayList<String>();
	private ArrayList<String> mFileStringList1 = new ArrayList<String>();
	private ArrayList<String> mFileStringList2 = new ArrayList<String>();
	private ArrayList<String> mFileStringList3 = new ArrayList<String>();
	private ArrayList<String> mFileStringList4 = new ArrayList<String>();
	private ArrayList<String> mFileStringList5 = new ArrayList<String>();
	private ArrayList<String> mFileStringList6 = new ArrayList<String>();
	/**
	 * These lists and the adapters are public, so code outside this class can read and change
	 * them.
	 */
	public ArrayList<String> imgUrl = new ArrayList<String>();
	public ArrayList<String> imgUrl1 = new ArrayList<String>();
	public ArrayList<String> imgUrl2 = new ArrayList<String>();
	public ArrayList<String> imgUrl3 = new ArrayList<String>();
	public ArrayList<String> imgUrl4 = new ArrayList<String>();
	public ArrayList<String> imgUrl5 = new ArrayList<String>();
	public ArrayList<String> imgUrl6 = new ArrayList<String>();
	public ProductsSoldPicAdapter productsSoldPicAdapter;
	public ProductsSoldPicAdapter1 productsSoldPicAdapter1;
	public ProductsSoldPicAdapter2 productsSoldPicAdapter2;
	public ProductsSoldPicAdapter3 productsSoldPicAdapter3;
	public ProductsSoldPicAdapter4 productsSoldPicAdapter4;
	public ProductsSoldPicAdapter5 productsSoldPicAdapter5;
	public ProductsSoldPicAdapter6 productsSoldPicAdapter6;
	
	private UserStoreInfoData userStoreInfoData;
	private DialogUtil dialogUtil;

	
	/**
	 * Each file list sits beside the string and URL lists with the same suffix. Keep them in step
	 * when a row's pictures change.
	 */
	public List<File> fileList = new ArrayList<File>();
	public List<File> fileList1 = new ArrayList<File>();
	public List<File> fileList2 = new ArrayList<File>();
	public List<File> fileList3 = new ArrayList<File>();
	public List<File> fileList4 = new ArrayList<File>();
	public List<File> fileList5 = new ArrayList<File>();
	public List<File> fileList6= new ArrayList<File>();
	
	private int guranItem;
	
	private double money1, money2, money3, money4, money5, money6;
	private double money;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initUI. Until then findViewById finds nothing and every
		// field would be null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_saled1);
		// Views are bound here, so initData and setListener must come after it to see non-null
		// fields.
		initUI();
		initData();
		setListener();
	}
	
	@Override
	public void initUI() {
		super.initUI();
		// Each cast assumes the view with that id in activity_goods_saled1 has exactly this type.
		// A mismatch throws ClassCastException at startup.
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
		
	    gv_goodssaled_pic = (GridView)findViewById(R.id.gv_goodssaled_pic);
	    gv_goodssaled_pic1 = (GridView)findViewById(R.id.gv_goodssaled_pic1);
	    gv_goodssaled_pic2 = (GridView)findViewById(R.id.gv_goodssaled_pic2);
	    gv_goodssaled_pic3 = (GridView)findViewById(R.id.gv_goodssaled_pic3);
	    gv_goodssaled_pic4 = (GridView)findViewById(R.id.gv_goodssaled_pic4);
	    gv_goodssaled_pic5 = (GridView)findViewById(R.id.gv_goodssaled_pic5);
	    gv_goodssaled_pic6 = (GridView)findViewById(R.id.gv_goodssaled_pic6);
		

	}


}

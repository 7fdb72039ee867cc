/*
 * Collects up to seven goods rows from the screen, each with a name, a quantity, an amount and a
 * list of picture strings, and posts them with order and store ids to /shop/purchase/add.
 * GoodsSaledPushRequest first checks how many of the seven row layouts are visible, which must be
 * a run starting at the first row, then joins each visible row's picture list into one
 * comma-separated string. It then writes the rows by hand as a JSON array string under the
 * "detail" key, escaping the typed name, amount and quantity with jsonText, and uses the text
 * fields to decide how many rows to include. A progress dialog is shown while the request runs and
 * is cancelled in onFinished; a reply whose code is 1 closes the activity, and any other reply or
 * unparsable body shows a toast. All views and picture lists are instance state that must be bound
 * and filled before the method is called.
 */
package com.talnemex.activity.menu;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.UserStoreInfoData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds seven parallel goods rows. Row one pairs et_sale_goods, et_goods_num, et_goods_money,
 * rl_goods_saled_one and imgUrl. Row k+1 uses the fields with suffix k, or the layout named for
 * that position, up to row seven with et_sale_goods6, et_goods_num6, et_goods_money6,
 * rl_goods_saled_seven and imgUrl6. GoodsSaledPushRequest reads these fields without null checks,
 * so every view it touches must already be bound when it runs.
 */
public class GoodsSaled1Activity extends BaseActivity {
	
	/**
	 * Its text is sent unchanged as the "sid" value of the request, with no trimming and no check
	 * for empty text.
	 */
	private TextView tv_order_num;                    //客户订单号
	/**
	 * Must be set before a submit, because getSid() is called on it for the buyStoreId value and
	 * there is no null check.
	 */
	private UserStoreInfoData userStoreInfoData;
	/**
	 * Goods name per row, index by suffix: no suffix is row one, suffix 6 is row seven. The text
	 * goes through jsonText and becomes the goodsName of that row's detail entry.
	 */
	private EditText et_sale_goods, et_sale_goods1, et_sale_goods2, et_sale_goods3, et_sale_goods4, et_sale_goods5, et_sale_goods6;                  //货物名称
	/**
	 * Visibility of these layouts chooses the submit branch. A branch matches only when the first
	 * k layouts are VISIBLE and every later one is GONE, for k from 1 to 7. INVISIBLE counts as
	 * neither state, so it makes every branch fail.
	 */
	private RelativeLayout rl_goods_saled_one, rl_goods_saled_two, rl_goods_saled_three, rl_goods_saled_four, rl_goods_saled_five, rl_goods_saled_six, rl_goods_saled_seven;
	/**
	 * Quantity per row, sent as the numbers field. It is sent as a JSON string, never parsed as a
	 * number here.
	 */
	private EditText et_goods_num, et_goods_num1, et_goods_num2, et_goods_num3, et_goods_num4, et_goods_num5, et_goods_num6;                     //进货数量 
	/**
	 * Amount per row, sent as the money field. Like the quantity it stays text and is only
	 * escaped, not checked as a number.
	 */
	private EditText et_goods_money, et_goods_money1, et_goods_money2, et_goods_money3, et_goods_money4, et_goods_money5, et_goods_money6;               //合计金额
	/**
	 * Picture strings for row one. Each imgUrl list belongs to one row (imgUrl1 to row two, and so
	 * on). Its items are joined with commas into that row's pictrue field, and the list is only
	 * read when its row is among the visible ones. The lists are public, so code outside this
	 * class can fill them.
	 */
	public  ArrayList<String> imgUrl = new ArrayList<String>();
	public  ArrayList<String> imgUrl1 = new ArrayList<String>();
	public  ArrayList<String> imgUrl2 = new ArrayList<String>();
	public  ArrayList<String> imgUrl3 = new ArrayList<String>();
	public  ArrayList<String> imgUrl4 = new ArrayList<String>();
	public  ArrayList<String> imgUrl5 = new ArrayList<String>();
	/**
	 * Pictures for row seven. This list is read only by the branch where all seven row layouts are
	 * visible.
	 */
	public  ArrayList<String> imgUrl6 = new ArrayList<String>();

	/**
	 * 进货申请提交请求
	 */
	public void GoodsSaledPushRequest(){
		//ProgressDialog
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		// The dialog is shown before any field is read. It is declared final so the anonymous
		// callback below can capture it, and onFinished is the only place it is dismissed. If
		// building the body throws, for example on a view that is still null, the exception leaves
		// this method with the dialog already showing.
		dialog.show();
		// Entries here become the request body passed to HttpUtils.post. Four keys are always set.
		// "detail" is set only when row visibility matches one of the seven branches below, so a
		// pattern such as row one GONE sends the request with no "detail" entry.
		Map<String, Object> body = new HashMap<String, Object>();
		// One joined picture string per row, all starting as the empty literal. A string is filled
		// only when its row's branch joins the matching imgUrl list. A visible row with an empty
		// list is sent with an empty pictrue value, and strings for rows past the visible count
		// stay empty and unused.
		String picUrl = "";
		String picUrl1 = "";
		String picUrl2 = "";
		String picUrl3 = "";
		String picUrl4 = "";
		String picUrl5 = "";
		String picUrl6 = "";
		// The visible order number text is taken as it is.
		body.put("sid", tv_order_num.getText().toString());                                // 客户订单号
		// The seller id is read from preferences through this activity as context, not from any
		// field of this class.
		body.put("sellerStoreId", PreferencesUtils.getStoreId(this));                      // 供货方居家id【seller_store_id 】
		// The buyer id comes from the userStoreInfoData field, which must be non-null here.
		body.put("buyStoreId", userStoreInfoData.getSid());                                // 进货方居家id【buy_store_id】
		// session_id is filled from DBUtils.getUserId(); the value is put into the map unchanged.
		body.put("session_id", DBUtils.getUserId());

		// One-row case: only row one is VISIBLE and rows two to seven are GONE. Only imgUrl is
		// joined here. The text fields are not checked at all, so a single detail entry is sent
		// even when row one's name, quantity and amount are all empty.
		if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.GONE && rl_goods_saled_three.getVisibility() == View.GONE && 
		rl_goods_saled_four.getVisibility() == View.GONE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
				// Joins imgUrl in two steps. A lone element is appended bare; with two or more
				// elements, every element gets a trailing comma that the trim below removes.
				// Example: ["p1", "p2", "p3"] builds "p1,p2,p3," here and becomes "p1,p2,p3" after
				// the trim, while ["p1"] becomes "p1" directly.
				for (int i = 0; i < imgUrl.size(); i++) {
					String img = imgUrl.get(i);
					// The test is on the list size, not the loop index, so the no-comma path is
					// taken only when the whole list has exactly one element.
					if (imgUrl.size() == 1) {
						picUrl += img;
					} else {
						picUrl += img + ",";
					}
				}
				// This compares references, not contents. It is false only while picUrl is still
				// the interned "" literal it started as, which is the case when imgUrl is empty;
				// then the trim and the log are both skipped.
				if (picUrl != "") {
					if (imgUrl.size() > 1) {
						// Removes the single trailing comma the loop left. The size > 1 guard
						// matters: with one element no comma was added, so cutting the last
						// character would shorten the picture string itself, turning "p1" into
						// "p".
						picUrl = picUrl.substring(0, picUrl.length() - 1);
					}
					// Writes the joined string to the log at error level under the tag picUrl; the
					// request body is not affected.
					Log.e("picUrl", "picUrl :" + picUrl);
				}
			// The detail value is a JSON array written by hand as a string, not built with
			// JSONObject. Every field, including money and numbers, is a JSON string, and typed
			// text passes through jsonText so a quote or backslash in it stays inside the string.
			// Example: name 12"pipe, amount 30, quantity 2 and pictures p1,p2 give
			// {"goodsName":"12\"pipe","money":"30","pictrue":"p1,p2","numbers":"2"}.
			body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"}]");
		}

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.GONE && 
		rl_goods_saled_four.getVisibility() == View.GONE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Two-row case: rows one and two VISIBLE, the rest GONE. imgUrl and imgUrl1 are joined
			// the same way as in the one-row case, and imgUrl2 to imgUrl6 are not read. Joining
			// comes before the text checks, so picUrl1 is built even when row two is then left out
			// of detail.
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
			// Row two's pictures go into picUrl1. A list ["p1", "p2"] gives "p1,p2", and an empty
			// list leaves picUrl1 as "" and skips the log.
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
		   
			// One entry is sent only when all three row-one fields hold text and all three row-two
			// fields are empty. Every other combination reaches the else and sends two entries, so
			// a half-filled row two, or even an empty row one, is sent as typed. Example: row one
			// filled and row two holding only a quantity of 5 gives two entries, the second with
			// empty goodsName and money.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"}]");
			} else {
				// Two entries in row order, each with its own joined picture string, picUrl for
				// row one and picUrl1 for row two.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.GONE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Three-row case: rows one to three VISIBLE, four to seven GONE. The first three
			// picture lists are joined into picUrl, picUrl1 and picUrl2 before the text fields
			// decide how many entries go out.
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
			// Row two's list is joined into picUrl1 with the same two-step comma rule, independent
			// of whether row two has any text.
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
			// Row three's pictures go into picUrl2. The join never looks at the text fields, so
			// pictures picked for row three are held in picUrl2 even if its text is empty; only
			// the checks below decide whether they are sent.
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
		   
			// The checks run from fewest to most entries. A row counts as filled only when its
			// name, quantity and amount are all non-empty, and as empty only when all three are
			// empty. The first check wants row one filled and rows two and three empty; the next
			// wants rows one and two filled and row three empty. Example: rows one and three
			// filled with row two empty matches neither, so the else sends all three with the
			// empty row two in the middle.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()) {
				// Only row one is sent, with picUrl; picUrl1 and picUrl2 are built but dropped.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()) {
				// Rows one and two are sent, and the fully empty third row is left out.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else {
				// Fallback for every other text combination: all three rows are sent, with empty
				// or partly filled fields included as empty strings.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"}]");
			}
		}

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Four-row case: rows one to four VISIBLE, five to seven GONE. The same pattern gains
			// one more list, imgUrl3 into picUrl3, and one more check below, so one to four
			// entries can be sent.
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
			// Row three's list is read here because row three is visible in this branch; its
			// result picUrl2 is used only when at least three entries are sent.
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
			// Row four's pictures go into picUrl3. An empty imgUrl3 leaves picUrl3 as "" and skips
			// the log.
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
		   
			// Each check needs a filled run of rows from row one followed only by fully empty
			// rows: one filled then three empty, two then two, three then one. Only when none
			// holds does the else send all four. Example: all four rows filled fails the third
			// check because row four is not empty, so the else sends four entries.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()) {
				// One entry with row one's fields and picUrl; the three other picture strings are
				// not used.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()) {
				// Rows one and two are sent; picUrl2 and picUrl3, though built above, are not
				// used.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()) {
				// Rows one to three are sent; the empty fourth row and picUrl3 are left out.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else {
				// All four rows, reached for a fully filled form or any pattern not matched above,
				// such as rows one and two filled, row three empty and row four filled.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.VISIBLE && rl_goods_saled_six.getVisibility() == View.GONE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Five-row case: rows one to five VISIBLE, six and seven GONE. imgUrl to imgUrl4 are
			// joined into picUrl to picUrl4, then four checks and the else pick one to five
			// entries.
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
			// Row two's pictures, joined into picUrl1 exactly as in the smaller branches.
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
			// Row five's pictures go into picUrl4; imgUrl4 is read only when at least five rows
			// are visible.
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
		   
			// Every check here tests all fifteen text fields of the five rows. Example: rows one
			// and two filled and rows three to five empty fails the first check, since row two is
			// not empty, and matches the second, which sends two entries.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				// Single entry for row one when it is the only row with text in all three fields
				// and rows two to five have none.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				// Two entries, for rows one and two filled with rows three to five fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				// Three entries, for rows one to three filled with rows four and five fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()) {
				// Four entries, for rows one to four filled and row five fully empty; picUrl4 is
				// not used.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"}]");
			} else {
				// All five rows, for a filled form or any mixed pattern. For example, rows one,
				// two and four filled with rows three and five empty matches no check and lands
				// here.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+jsonText(et_goods_num4.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.VISIBLE && rl_goods_saled_six.getVisibility() == View.VISIBLE && rl_goods_saled_seven.getVisibility() == View.GONE) {
			// Six-row case: only row seven is GONE. Six lists are joined, imgUrl5 for the first
			// time, and five checks plus the else choose one to six entries.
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
			// Row three's pictures into picUrl2; the join runs for every visible row, whatever
			// count is chosen below.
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
			// Row six's pictures go into picUrl5. With ["x", "y"] the loop builds "x,y," and the
			// trim leaves "x,y".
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
		   
			// One entry is sent only when row one is fully filled and rows two to six have no text
			// at all. A single character in any of their fifteen fields moves the choice to a
			// later check or to the else.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				// Two entries, for rows one and two filled and rows three to six fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				// Three entries, when rows four to six are fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				// Four entries, when rows five and six are fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& !et_sale_goods4.getText().toString().isEmpty() && !et_goods_num4.getText().toString().isEmpty() && !et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()) {
				// Five entries, when only row six is fully empty; picUrl5 is built but not sent.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+jsonText(et_goods_num4.getText().toString())+"\"}]");
			} else {
				// All six rows, with picUrl to picUrl5, for every text pattern the five checks did
				// not match.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+jsonText(et_goods_num4.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods5.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money5.getText().toString())+"\",\"pictrue\":\""+picUrl5+"\",\"numbers\":\""+jsonText(et_goods_num5.getText().toString())+"\"}]");
			}
		} 

		else if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.VISIBLE && rl_goods_saled_three.getVisibility() == View.VISIBLE &&  
		rl_goods_saled_four.getVisibility() == View.VISIBLE && rl_goods_saled_five.getVisibility() == View.VISIBLE && rl_goods_saled_six.getVisibility() == View.VISIBLE && rl_goods_saled_seven.getVisibility() == View.VISIBLE) {
			// Seven-row case: every layout VISIBLE. Every list from imgUrl to imgUrl6 is joined,
			// so all seven picture strings are built before the text checks.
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
			// Row two's pictures into picUrl1, with the same two-step comma rule as every other
			// join.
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
			// Row seven's pictures go into picUrl6; imgUrl6 is read only in this branch.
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
		   
			// Six checks cover filled runs of one to six rows, each needing every later row to be
			// fully empty. Example: rows one to six filled and row seven empty matches the sixth
			// check and sends six entries. Filling row seven too, or leaving only its amount
			// empty, falls to the else and sends seven.
			if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && et_sale_goods1.getText().toString().isEmpty() && et_goods_num1.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				// One entry when only row one has text and rows two to seven are fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& et_sale_goods2.getText().toString().isEmpty() && et_goods_num2.getText().toString().isEmpty() && et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				// Two entries, rows one and two, with rows three to seven fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& et_sale_goods3.getText().toString().isEmpty() && et_goods_num3.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				// Three entries, rows one to three.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& et_sale_goods4.getText().toString().isEmpty() && et_goods_num4.getText().toString().isEmpty() && et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				// Four entries, rows one to four, with rows five to seven fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& !et_sale_goods4.getText().toString().isEmpty() && !et_goods_num4.getText().toString().isEmpty() && !et_goods_money4.getText().toString().isEmpty()
			&& et_sale_goods5.getText().toString().isEmpty() && et_goods_num5.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				// Five entries, rows one to five; picUrl5 and picUrl6 are built but not sent.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+jsonText(et_goods_num4.getText().toString())+"\"}]");
			} else if (!et_sale_goods.getText().toString().isEmpty() && !et_goods_num.getText().toString().isEmpty() && !et_goods_money.getText().toString().isEmpty() && !et_sale_goods1.getText().toString().isEmpty() && !et_goods_num1.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
			&& !et_sale_goods2.getText().toString().isEmpty() && !et_goods_num2.getText().toString().isEmpty() && !et_goods_money2.getText().toString().isEmpty()
			&& !et_sale_goods3.getText().toString().isEmpty() && !et_goods_num3.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
			&& !et_sale_goods4.getText().toString().isEmpty() && !et_goods_num4.getText().toString().isEmpty() && !et_goods_money4.getText().toString().isEmpty()
			&& !et_sale_goods5.getText().toString().isEmpty() && !et_goods_num5.getText().toString().isEmpty() && !et_goods_money5.getText().toString().isEmpty()
			&& et_sale_goods6.getText().toString().isEmpty() && et_goods_num6.getText().toString().isEmpty() && et_goods_money6.getText().toString().isEmpty()) {
				// Six entries, for rows one to six filled and row seven fully empty.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+jsonText(et_goods_num4.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods5.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money5.getText().toString())+"\",\"pictrue\":\""+picUrl5+"\",\"numbers\":\""+jsonText(et_goods_num5.getText().toString())+"\"}]");
			} else {
				// All seven rows, each with its own picture string from picUrl to picUrl6, for any
				// text pattern the six checks did not match.
				body.put("detail", "[{\"goodsName\":\""+jsonText(et_sale_goods.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money.getText().toString())+"\",\"pictrue\":\""+picUrl+"\",\"numbers\":\""+jsonText(et_goods_num.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods1.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money1.getText().toString())+"\",\"pictrue\":\""+picUrl1+"\",\"numbers\":\""+jsonText(et_goods_num1.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods2.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money2.getText().toString())+"\",\"pictrue\":\""+picUrl2+"\",\"numbers\":\""+jsonText(et_goods_num2.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods3.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money3.getText().toString())+"\",\"pictrue\":\""+picUrl3+"\",\"numbers\":\""+jsonText(et_goods_num3.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods4.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money4.getText().toString())+"\",\"pictrue\":\""+picUrl4+"\",\"numbers\":\""+jsonText(et_goods_num4.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods5.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money5.getText().toString())+"\",\"pictrue\":\""+picUrl5+"\",\"numbers\":\""+jsonText(et_goods_num5.getText().toString())+"\"},{\"goodsName\":\""+jsonText(et_sale_goods6.getText().toString())+"\",\"money\":\""+jsonText(et_goods_money6.getText().toString())+"\",\"pictrue\":\""+picUrl6+"\",\"numbers\":\""+jsonText(et_goods_num6.getText().toString())+"\"}]");
			}
		}
		
		// Sends body to /shop/purchase/add with this activity as context. The reply is handled
		// only in the callback methods below, and nothing in this method follows the call.
		HttpUtils.post(GoodsSaled1Activity.this, "/shop/purchase/add", body, new MyCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				// The base onSuccess runs before the reply text is parsed.
				super.onSuccess(result);
				try {
					// The reply must be a JSON object. A JSON array or plain text makes this
					// constructor throw JSONException, which the catch below handles.
					JSONObject jsonObject = new JSONObject(result);
					// get throws JSONException when "code" is missing, which lands in the catch
					// below. The value is cast to Integer, so the reply is expected to carry code
					// as a JSON integer.
					int code = (Integer) jsonObject.get("code");
					// Only code 1 counts as success; any other integer, including 0 or negative
					// values, takes the else branch.
					if (code == 1) {
						showToast("推送成功");
						// Closes this activity after the toast, so the form is left once the
						// server answers with code 1.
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
				// Errors are left to the base class; this override adds no message of its own.
				super.onError(ex, isOnCallback);
			}
			
			@Override
			public void onFinished() {
				super.onFinished();
				// Dismisses the progress dialog created at the start of GoodsSaledPushRequest.
				// Neither onSuccess nor onError closes it, so this call is what removes it.
				dialog.cancel();
			}
		});
	}

	/**
	 * Escapes text for use inside a JSON string literal that the caller writes itself.
	 * JSONObject.quote returns the text wrapped in double quotes, with characters such as quote,
	 * backslash and control characters escaped, and the substring then drops the two outer quotes.
	 */
	private static String jsonText(String s) {
		// For non-null input, quote always adds the surrounding quotes, so the result is at least
		// two characters long and the bounds below stay valid.
		String quoted = JSONObject.quote(s);
		// Example: the input a"b is quoted as "a\"b", six characters, and substring(1, 5) returns
		// a\"b. An empty input is quoted as "", and substring(1, 1) returns an empty string.
		return quoted.substring(1, quoted.length() - 1);
	}
}

/*
 * Runs a sales-entry screen where the user fills in a phone number, a client name and up to seven
 * goods rows, each with a name, a quantity and an amount. The rows are stored as seven fixed
 * containers, and the add button reveals them only in order, one through seven. Which containers
 * are visible is the only record of how many rows the form has. Revealing a row also binds a new
 * picture adapter over that row's path list, and the confirm path reads that same list field.
 * Confirm checks the header fields, runs a guard across every visible row, then picks a per-row
 * else-if chain from the visibility pattern. It calls GoodsSaledPushRequest only after every
 * visible row passes.
 */
package com.talnemex.activity.menu;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.talnemex.R;
import com.talnemex.adapter.ProductsSoldPicAdapter1;
import com.talnemex.adapter.ProductsSoldPicAdapter2;
import com.talnemex.adapter.ProductsSoldPicAdapter3;
import com.talnemex.adapter.ProductsSoldPicAdapter4;
import com.talnemex.adapter.ProductsSoldPicAdapter5;
import com.talnemex.adapter.ProductsSoldPicAdapter6;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import java.util.ArrayList;

/**
 * One onClick override serves every clickable view by switching on the view id, so a new button
 * needs only a case here and its id. Row state sits in parallel fields grouped by a numeric
 * suffix, not in a collection. An eighth row would therefore need another field in every group and
 * another branch in both the add path and the confirm path.
 */
public class GoodsSaled1Activity extends BaseActivity {

	/**
	 * These seven containers hold the form's row count in their visibility. Nothing in this file
	 * shows or hides rl_goods_saled_one. Every add branch and every confirm branch requires it to
	 * be VISIBLE, so if it were GONE, no branch in either path would match and both buttons would
	 * do nothing after the header checks.
	 */
	private RelativeLayout rl_goods_saled_one, rl_goods_saled_two, rl_goods_saled_three,
			rl_goods_saled_four, rl_goods_saled_five, rl_goods_saled_six, rl_goods_saled_seven;
	/**
	 * There are three fields per goods row, in the order name, quantity, amount. The suffix is one
	 * less than the row's position: row one uses the unsuffixed trio, row two the fields ending in
	 * 1, and row seven the fields ending in 6. et_user_tel and et_client_name are header fields
	 * and are checked before any row.
	 */
	private EditText et_sale_goods, et_goods_num, et_goods_money, et_sale_goods1, et_goods_num1, et_goods_money1,
			et_sale_goods2, et_goods_num2, et_goods_money2, et_sale_goods3, et_goods_num3, et_goods_money3,
			et_sale_goods4, et_goods_num4, et_goods_money4, et_sale_goods5, et_goods_num5, et_goods_money5,
			et_sale_goods6, et_goods_num6, et_goods_money6, et_user_tel, et_client_name;
	/**
	 * These picture grids belong to rows two through seven, with the same off-by-one suffix, so
	 * gv_goodssaled_pic1 sits in row two. A grid gets an adapter only when the add button reveals
	 * its row, so it stays unbound until then.
	 */
	private GridView gv_goodssaled_pic1, gv_goodssaled_pic2, gv_goodssaled_pic3, gv_goodssaled_pic4, gv_goodssaled_pic5,
			gv_goodssaled_pic6;
	/**
	 * This field stays null until row two is revealed. Each reveal builds a new instance and
	 * replaces both this reference and the grid's adapter in the same branch.
	 */
	public ProductsSoldPicAdapter1 productsSoldPicAdapter1;
	/**
	 * This adapter is built when row three is revealed, constructed with mFileStringList2 and 20,
	 * and bound to gv_goodssaled_pic2.
	 */
	public ProductsSoldPicAdapter2 productsSoldPicAdapter2;
	/**
	 * This adapter belongs to row four: mFileStringList3, number 21, grid gv_goodssaled_pic3.
	 */
	public ProductsSoldPicAdapter3 productsSoldPicAdapter3;
	/**
	 * This adapter belongs to row five: mFileStringList4, number 22, grid gv_goodssaled_pic4.
	 */
	public ProductsSoldPicAdapter4 productsSoldPicAdapter4;
	/**
	 * This adapter belongs to row six: mFileStringList5, number 23, grid gv_goodssaled_pic5.
	 */
	public ProductsSoldPicAdapter5 productsSoldPicAdapter5;
	/**
	 * This adapter belongs to row seven: mFileStringList6, number 24, grid gv_goodssaled_pic6. It
	 * is the last adapter field, and row one has no grid field or adapter field of its own.
	 */
	public ProductsSoldPicAdapter6 productsSoldPicAdapter6;

	/**
	 * This path list goes with row one. The confirm path reads only its size: when the list is
	 * non-empty and all three of row one's fields are empty, the user gets the complete-the-order
	 * message instead of the empty-name message.
	 */
	private ArrayList<String> mFileStringList = new ArrayList<String>();
	/**
	 * Lists 1 to 6 serve rows two to seven. The same field is passed to its row's adapter
	 * constructor when the row is revealed and is read again by that row's size check on confirm.
	 * Both uses go through the field, so replacing the field's list between reveal and confirm
	 * would make them see different objects.
	 */
	private ArrayList<String> mFileStringList1 = new ArrayList<String>();
	private ArrayList<String> mFileStringList2 = new ArrayList<String>();
	private ArrayList<String> mFileStringList3 = new ArrayList<String>();
	private ArrayList<String> mFileStringList4 = new ArrayList<String>();
	private ArrayList<String> mFileStringList5 = new ArrayList<String>();
	/**
	 * This list belongs to row seven. It is read only when all seven containers are visible,
	 * because only the last confirm branch reaches row seven's checks.
	 */
	private ArrayList<String> mFileStringList6 = new ArrayList<String>();

	/**
	 * Holds the number passed to the most recently created adapter: 19 for row two, rising by one
	 * to 24 for row seven. As an int field it reads 0 until the first add, and the only values
	 * assigned to it here are 19 through 24.
	 */
	private int guranItem;

	/**
	 * Every handled case ends in break, so one click triggers one action. Ids with no case fall to
	 * default, where only the superclass call at the top has any effect.
	 */
	@Override
	public void onClick(View v) {
		// The superclass runs first for every id, including the ones handled below. Whatever it
		// does on a click happens before finish(), the row reveal or the validation.
		super.onClick(v);
		// Dispatch uses only v.getId(), so two views sharing an id in the layout would run the
		// same branch.
		switch (v.getId()) {
		// The title-bar back area closes the screen straight away. No validation runs, and the
		// request is never sent on this path.
		case R.id.title_back_rl:
			finish();
			break;
		// Each branch below tests the whole seven-row pattern, not just the next row, so at most
		// one pattern matches a click and one click reveals at most one row. For example, with
		// rows one to three visible and four to seven gone, the third branch matches and reveals
		// row four with adapter 3 over mFileStringList3 and the number 21.
		case R.id.rl_add_newgoods:
			// Reveal the next hidden goods row and bind its picture grid
			if (rl_goods_saled_one.getVisibility() == View.VISIBLE && rl_goods_saled_two.getVisibility() == View.GONE
					&& rl_goods_saled_three.getVisibility() == View.GONE
					&& rl_goods_saled_four.getVisibility() == View.GONE
					&& rl_goods_saled_five.getVisibility() == View.GONE && rl_goods_saled_six.getVisibility() == View.GONE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// The reveal comes first, then a new adapter is built over mFileStringList1 with
				// 19. If this same pattern arises again later, the branch runs again and replaces
				// productsSoldPicAdapter1 with a fresh instance over the same list field.
				rl_goods_saled_two.setVisibility(View.VISIBLE);
				productsSoldPicAdapter1 = new ProductsSoldPicAdapter1(GoodsSaled1Activity.this, mFileStringList1, 19);
				// setAdapter replaces whatever adapter the grid held, so the grid shows the
				// instance created in this click.
				gv_goodssaled_pic1.setAdapter(productsSoldPicAdapter1);
				// guranItem takes the value just passed to the adapter, so the two stay in step:
				// 19 here, then 20, 21, 22, 23 and 24 for rows three to seven.
				guranItem = 19;
			} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
					&& rl_goods_saled_two.getVisibility() == View.VISIBLE
					&& rl_goods_saled_three.getVisibility() == View.GONE
					&& rl_goods_saled_four.getVisibility() == View.GONE
					&& rl_goods_saled_five.getVisibility() == View.GONE
					&& rl_goods_saled_six.getVisibility() == View.GONE
					&& rl_goods_saled_seven.getVisibility() == View.GONE) {
				// With rows one and two visible, row three is revealed with adapter 2 over
				// mFileStringList2 and 20.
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
				// With three rows visible, row four gets adapter 3 with 21. The number rises by
				// one per row, so row n, for n from 2 to 7, is built with 17 + n; for row four
				// that is 17 + 4 = 21.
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
				// With four rows visible, row five gets adapter 4 and the number 22, which is 17 +
				// 5 under the same rule.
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
				// With five rows visible, row six gets adapter 5 and the number 23.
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
				// With six rows visible, the last row is revealed. Once all seven are visible,
				// none of these six patterns matches any more, so later add clicks reach the break
				// with no change and no toast.
				rl_goods_saled_seven.setVisibility(View.VISIBLE);
				productsSoldPicAdapter6 = new ProductsSoldPicAdapter6(GoodsSaled1Activity.this, mFileStringList6, 24);
				gv_goodssaled_pic6.setAdapter(productsSoldPicAdapter6);
				guranItem = 24;
			}
			break;
		// Confirm runs a fixed funnel: header fields, then a guard over every visible row, then
		// one long else-if chain chosen by the visibility pattern. Each failed test shows one
		// toast and stops. The user therefore sees only the first problem, scanning rows from top
		// to bottom.
		case R.id.btn_sure:
			// Header checks run before the row chains: phone empty, then phone format, then
			// client name empty, then any visible row with an amount but no name and no quantity.
			// The empty test comes first, so isMobileNo is only ever called with non-empty text.
			if (et_user_tel.getText().toString().isEmpty()) {
				// String.isEmpty is true only for zero length, so a phone field holding only
				// spaces passes this test and goes on to the format check.
				showToast("请输入用户手机号码");
			} else if (!ConstantsUtils.isMobileNo(et_user_tel.getText().toString())) {
				// isMobileNo gets the raw text with no trimming, so any spaces typed around the
				// number reach it unchanged.
				showToast("请输入正确的手机号");
			} else if (et_client_name.getText().toString().isEmpty()) {
				// The client-name check tests only for zero length; a name made only of spaces
				// passes and the checks move on to the rows.
				showToast("店铺名称不能为空");
			} else if (isRowMissingNameAndNum(rl_goods_saled_one, et_sale_goods, et_goods_num, et_goods_money)
					|| isRowMissingNameAndNum(rl_goods_saled_two, et_sale_goods1, et_goods_num1, et_goods_money1)
					|| isRowMissingNameAndNum(rl_goods_saled_three, et_sale_goods2, et_goods_num2, et_goods_money2)
					|| isRowMissingNameAndNum(rl_goods_saled_four, et_sale_goods3, et_goods_num3, et_goods_money3)
					|| isRowMissingNameAndNum(rl_goods_saled_five, et_sale_goods4, et_goods_num4, et_goods_money4)
					|| isRowMissingNameAndNum(rl_goods_saled_six, et_sale_goods5, et_goods_num5, et_goods_money5)
					|| isRowMissingNameAndNum(rl_goods_saled_seven, et_sale_goods6, et_goods_num6, et_goods_money6)) {
				// The row chains below never test one combination: name empty, quantity empty,
				// amount filled. This guard catches that case for every visible row before any
				// chain runs. Without it, such a row would pass every chain test, reach the number
				// and sign tests, and could reach the request with no name. GONE rows are skipped,
				// so text left in a hidden row's fields is ignored.
				showToast("出售商品名称不能为空");
			} else {
				// Each of the seven branches below matches one contiguous pattern, from row one
				// alone up to all seven. Any other pattern, such as a gap in the middle or row one
				// GONE, matches none. The click then ends silently after the header checks and the
				// guard, with no toast and no request.
				if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.GONE
						&& rl_goods_saled_three.getVisibility() == View.GONE
						&& rl_goods_saled_four.getVisibility() == View.GONE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// This block is repeated for every visible row. When the row has pictures and
					// all three fields are empty, the toast asks for complete order information.
					// The same empty row without pictures fails this test and gets the empty-name
					// message from the next one.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						showToast("请填写完整订单信息");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// This branch catches all three fields empty with no pictures attached.
						// For example, name "", quantity "" and amount "" with an empty
						// mFileStringList end here.
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// Name empty, quantity filled, amount empty: the same empty-name message
						// as above.
						showToast("出售商品名称不能为空");
					} else if (et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()
							&& !et_goods_money.getText().toString().isEmpty()) {
						// Name empty, quantity and amount filled. Together with the two tests
						// above and the guard before the chain, this rejects every combination
						// that has an empty name.
						showToast("出售商品名称不能为空");
					} else if (et_goods_num.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// Name filled, quantity empty, amount empty: this is the first quantity
						// message.
						showToast("出售商品数量不能为空");
					} else if (!et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()) {
						// Name and amount filled, quantity empty. With the test above, this
						// rejects any row that has a filled name and an empty quantity.
						showToast("出售商品数量不能为空");
					} else if (et_goods_money.getText().toString().isEmpty()
							&& !et_sale_goods.getText().toString().isEmpty()
							&& !et_goods_num.getText().toString().isEmpty()) {
						// Name and quantity filled, amount empty: the last incomplete combination.
						// Any row that gets past this test has all three fields non-empty.
						showToast("出售商品金额不能为空");
					} else if (!ConstantsUtils.isNumber(et_goods_money.getText().toString())) {
						// Only the amount is checked for format. The quantity is tested only for
						// being empty, so quantity text such as "abc" passes every test in this
						// block.
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money.getText().toString()) <= 0) {
						// Double.parseDouble runs only on text that isNumber accepted. The test
						// rejects zero as well as negative values: an amount that parses to 0.0
						// gets the toast, while one that parses to 0.01 passes.
						showToast("金额不能少于0");
					} else {
						// This is the single-row form with row one valid. Calling the request is
						// the only effect a successful confirm has in this method.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.GONE
						&& rl_goods_saled_four.getVisibility() == View.GONE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// Two rows are visible. Row one's block is repeated unchanged, then row two's
					// block follows in the same else-if chain. A problem in row one therefore
					// hides any problem in row two until row one is corrected.
					if (mFileStringList.size() > 0 && et_sale_goods.getText().toString().isEmpty()
							&& et_goods_num.getText().toString().isEmpty()
							&& et_goods_money.getText().toString().isEmpty()) {
						// Row one is checked before row two, so its pictures message appears
						// whether or not row two is filled.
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
						// Row two's block reads the fields with suffix 1 and mFileStringList1. Its
						// tests and their order match row one's exactly.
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
						// Row two's amount passes the same isNumber gate before parsing, so text
						// that isNumber rejects never reaches parseDouble.
						showToast("输入的金额不正确");
					} else if (Double.parseDouble(et_goods_money1.getText().toString()) <= 0) {
						showToast("金额不能少于0");
					} else {
						// Both visible rows passed every test, so the same request call is made as
						// in the one-row case.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.VISIBLE
						&& rl_goods_saled_four.getVisibility() == View.GONE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// With three rows visible, the blocks for rows one, two and three run in
					// sequence. Each extra row adds one full block to every later branch, which is
					// why the branches grow with the pattern.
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
						// Row three's block uses suffix 2 and mFileStringList2, with the same nine
						// tests in the same order.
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
						// All three visible rows are complete, with amounts that isNumber accepted
						// and that are greater than zero.
						GoodsSaledPushRequest();
					}
				} else if (rl_goods_saled_one.getVisibility() == View.VISIBLE
						&& rl_goods_saled_two.getVisibility() == View.VISIBLE
						&& rl_goods_saled_three.getVisibility() == View.VISIBLE
						&& rl_goods_saled_four.getVisibility() == View.VISIBLE
						&& rl_goods_saled_five.getVisibility() == View.GONE
						&& rl_goods_saled_six.getVisibility() == View.GONE
						&& rl_goods_saled_seven.getVisibility() == View.GONE) {
					// With four rows visible, the chain covers rows one to four. For example, rows
					// one to three fully valid and row four with name "x", quantity "" and amount
					// "2" pass the first three blocks. The chain then stops at row four's quantity
					// message.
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
						// Row four's block uses suffix 3 and mFileStringList3.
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
					// With five rows visible, the chain covers rows one to five. The branch is
					// chosen from the visibility at the moment of the click, not from guranItem or
					// from which adapters exist.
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
						// Row five's block uses suffix 4 and mFileStringList4.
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
					// With six rows visible, the chain ends with row six's block. Fields of rows
					// past the last visible one are never read, so leftover text in row seven's
					// fields cannot block a six-row confirm.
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
						// Row six's block uses suffix 5 and mFileStringList5.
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
					// With all seven rows visible, this is the longest chain: seven blocks of nine
					// tests each, up to sixty-three tests before the request.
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
						// Row seven's block uses suffix 6 and mFileStringList6. It is the last
						// list read here and the last row the confirm path can reach.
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
						// This sign test on row seven's amount is the last check before
						// submission.
						showToast("金额不能少于0");
					} else {
						// Every one of the seven rows passed, and the same request call is made as
						// in the shorter patterns.
						GoodsSaledPushRequest();
					}
				}
			}
			break;
		// Each cancel image passes a fixed word key to designatedCancleGoodsDialog. There are six
		// cancel ids, img_cancle1 to img_cancle6, paired in order with "one" to "six".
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
		// The right title area opens SaledRecordActivity with an explicit Intent that carries no
		// extras. This activity does not call finish(), so it stays beneath the new one with its
		// entered data.
		case R.id.title_right_rl:
			startActivity(new Intent(GoodsSaled1Activity.this, SaledRecordActivity.class));
			break;
		// Ids with no case do nothing here beyond the superclass call made before the switch.
		default:
			break;
		}

	}

	/**
	 * Returns true only when the row is visible, its name and quantity are both empty, and its
	 * amount is not. The visibility test comes first and && short-circuits, so a GONE row's text
	 * is never read. For example, a visible row with "", "", "8" returns true. The same row when
	 * GONE returns false. A visible row with "", "", "" returns false and is left to the per-row
	 * chain.
	 */
	private boolean isRowMissingNameAndNum(RelativeLayout row, EditText name, EditText num, EditText money) {
		return row.getVisibility() == View.VISIBLE && name.getText().toString().isEmpty()
				&& num.getText().toString().isEmpty() && !money.getText().toString().isEmpty();
	}

}

/*
 * Shows the user's delivery addresses with edit, delete and set-as-default controls, and keeps the
 * default marker in step with taps made before the list is reloaded. Each row first takes its
 * default state from the data: a lone address is always the default, and otherwise an address is
 * the default when its status is "2". After any set-default tap, the row whose position equals
 * temp overrides that state. Taps call back into ShippingAddressActivity: delete opens its confirm
 * dialog, set-default calls setShippingAddressStatus, and edit starts EditorAddressActivity. The
 * fields temp, isSelect and isDelete are shared by all rows and all getView calls.
 */
package com.talnemex.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.other.setting.shippingaddress.EditorAddressActivity;
import com.talnemex.activity.menu.other.setting.shippingaddress.ShippingAddressActivity;
import com.talnemex.javabean.ShipAddressList;

import java.util.ArrayList;

/**
 *送货地址适配器
 */
public class ShippingAddressAdapter extends BaseAdapter{
    /**
     * Typed as ShippingAddressActivity because the delete and set-default taps call its methods
     * directly.
     */
    private ShippingAddressActivity context;
    private ArrayList<ShipAddressList> shipAddressList=new ArrayList<ShipAddressList>();
    private ViewHolder holder;
    /**
     * Position of the row marked as default by a tap, or -1 for none; it counts only while
     * isSelect is true.
     */
    private int temp=-1;
    /**
     * Set by a delete tap and used up by the next getView call, which moves temp to the first
     * position.
     */
    private boolean isDelete;
    //设置默认地址后为true
    private boolean isSelect=false;
    public ShippingAddressAdapter(ShippingAddressActivity context,ArrayList<ShipAddressList> shipAddressList){
        this.context=context;
        this.shipAddressList=shipAddressList;

    }
    /**
     * A plain method despite its name: it swaps in a new backing list and redraws every row.
     */
    public void ShippingAddressAdapter(ArrayList<ShipAddressList> shipAddressList){
        this.shipAddressList=shipAddressList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {

        return shipAddressList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index, not the address; read shipAddressList to get the entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view==null){
            holder=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.item_shipping_addrfess_adapter,null);
            holder.rl_shipping_editor= (RelativeLayout) view.findViewById(R.id.rl_shipping_editor);//编辑
            holder.rl_shipping_delete= (RelativeLayout) view.findViewById(R.id.rl_shipping_delete);//删除
            holder.rl_shipping_check= (RelativeLayout) view.findViewById(R.id.rl_shipping_check);//设置为默认
            holder.tv_shipping_name= (TextView) view.findViewById(R.id.tv_shipping_name);//地址人
            holder.tv_shipping_phone= (TextView) view.findViewById(R.id.tv_shipping_phone);//电话
            holder.tv_shipping_address= (TextView) view.findViewById(R.id.tv_shipping_address);//地址
            holder.tv_shipping_status= (TextView) view.findViewById(R.id.tv_shipping_status);//状态是否变颜色
            holder.img_shipping_uncheck= (ImageView) view.findViewById(R.id.img_shipping_uncheck);//未选中
            holder.img_shipping_check= (ImageView) view.findViewById(R.id.img_shipping_check);//选中
            view.setTag(holder);

        }else{
            holder= (ViewHolder) view.getTag();
        }
        final ShipAddressList shipAddress=shipAddressList.get(position);
        holder.tv_shipping_name.setText(shipAddress.getConsignee());//地址人
        holder.tv_shipping_phone.setText(shipAddress.getConsignee_tel());//电话
        holder.tv_shipping_address.setText(shipAddress.getProvince()+" "+shipAddress.getCity()+" "+shipAddress.getArea()+" "+shipAddress.getAddress());//地址
        // With a single address, that one is always shown as the default, whatever its status.
        if (shipAddressList.size()==1){
            holder.img_shipping_uncheck.setVisibility(View.INVISIBLE);
            holder.img_shipping_check.setVisibility(View.VISIBLE);
            holder.tv_shipping_status.setText("默认地址");
            holder.tv_shipping_status.setTextColor(Color.parseColor("#F4bd19"));
        }else {//不止一个地址

            if (shipAddress.getStatus().equals("2")){//是否是默认地址，1 不是是 2 是
                holder.img_shipping_uncheck.setVisibility(View.INVISIBLE);
                holder.img_shipping_check.setVisibility(View.VISIBLE);
                holder.tv_shipping_status.setText("默认地址");
                holder.tv_shipping_status.setTextColor(Color.parseColor("#F4bd19"));
            }else{
                holder.img_shipping_uncheck.setVisibility(View.VISIBLE);
                holder.img_shipping_check.setVisibility(View.INVISIBLE);
                holder.tv_shipping_status.setText("设为默认");
                holder.tv_shipping_status.setTextColor(Color.parseColor("#666666"));
            }
        }
        Log.e("isDelete","isDelete :"+isDelete);
        // Example: after a delete tap temp is -1, then whichever row draws first sets temp to 0
        // and clears the flag, so if isSelect is on, position 0 shows as the default.
        if (isDelete){
            temp=0;
            isDelete=false;
        }
        // Example: with three addresses, tapping position 2 sets temp to 2, so rows 0 and 1 show
        // "设为默认" and row 2 shows "默认地址", even before the server data changes.
        if (isSelect){
            //不是选中的条目
            if (temp !=position){
                holder.img_shipping_uncheck.setVisibility(View.VISIBLE);
                holder.img_shipping_check.setVisibility(View.INVISIBLE);
                holder.tv_shipping_status.setText("设为默认");
                holder.tv_shipping_status.setTextColor(Color.parseColor("#666666"));
            }else{
                holder.img_shipping_uncheck.setVisibility(View.INVISIBLE);
                holder.img_shipping_check.setVisibility(View.VISIBLE);
                holder.tv_shipping_status.setText("默认地址");
                holder.tv_shipping_status.setTextColor(Color.parseColor("#F4bd19"));
            }
        }
        holder.rl_shipping_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑
                Intent intent=new Intent(context, EditorAddressActivity.class);
                // The editor gets the address id, an edit-mode flag and the whole list, so the
                // list elements must be able to go into an Intent extra.
                intent.putExtra("sid",shipAddress.getSid());//sid
                intent.putExtra("isEditor",true);
                intent.putExtra("shipAddressList",shipAddressList);//地址集合
                context.startActivity(intent);

            }
        });
        holder.rl_shipping_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除
                String sid=shipAddress.getSid();
                context.designatedDeleteAddressDialog(sid);
                // Clearing temp here and raising isDelete makes the next redraw treat the first
                // row as the default.
                temp=-1;
                isDelete=true;
            }
        });
        final ViewHolder finalHolder = holder;
        holder.rl_shipping_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设为默认

                Log.e("addressposition","position :"+position);
                // The tapped row is restyled at once through its captured holder; the redraw that
                // follows then applies the temp rule to every row, and the server is told last.
                temp=position;
                isSelect=true;
                    finalHolder.img_shipping_uncheck.setVisibility(View.INVISIBLE);
                    finalHolder.img_shipping_check.setVisibility(View.VISIBLE);
                    finalHolder.tv_shipping_status.setText("默认地址");
                    finalHolder.tv_shipping_status.setTextColor(Color.parseColor("#F4bd19"));

                notifyDataSetChanged();
                String sid=shipAddress.getSid();
                context.setShippingAddressStatus(sid);

            }
        });

        return view;
    }

    /**
     * Caches each row's child views so findViewById runs only once per inflated row.
     */
    class ViewHolder{
        private RelativeLayout rl_shipping_editor,rl_shipping_delete,rl_shipping_check;
        private ImageView  img_shipping_uncheck,img_shipping_check;
        private TextView tv_shipping_name,tv_shipping_phone,tv_shipping_address,tv_shipping_status;
    }
}

/*
 * Shows the details of one long-term worker order in an inflated layout. The constructor inflates
 * the layout and hands it to ButterKnife, which fills the annotated view fields. bind then copies
 * values from an OrderDetailResModel into those views, formatting times and price, and getView
 * returns the root for the caller to place. The constructor has to finish before bind, since bind
 * writes straight into the bound fields.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailViewHolder;

import org.joda.time.DateTime;

//包月或者长期排班护理 工人视图
public class GrabLongViewHolder extends OrderDetailViewHolder {

    @Bind(R.id.view_grab_order_detail_long_worker_typeIV)
    ImageView typeIV;//订单类型图标
    @Bind(R.id.view_grab_order_detail_long_worker_typeTV)
    TextView typeTV;//订单类型文字
    @Bind(R.id.view_grab_order_detail_long_worker_stateTV)
    TextView stateTV;//订单状态
    @Bind(R.id.view_grab_order_detail_long_worker_orderTimeTV)
    TextView orderTimeTV;//下单时间
    @Bind(R.id.view_grab_order_detail_long_worker_serviceTimeTV)
    TextView serviceTimeTV;//服务起始时间
    @Bind(R.id.view_grab_order_detail_long_worker_phoneTV)
    TextView phoneTV;//手机号
    @Bind(R.id.view_grab_order_detail_long_worker_addressTV)
    TextView addressTV;//地址
    @Bind(R.id.view_grab_order_detail_long_worker_areaTV)
    TextView areaTV;//护理面积
    @Bind(R.id.view_grab_order_detail_long_worker_petsTV)
    TextView petsTV;//宠物信息
    @Bind(R.id.view_grab_order_detail_long_worker_serviceContentTV)
    TextView serviceContentTV;//服务内容
    @Bind(R.id.view_grab_order_detail_long_worker_priceTV)
    TextView priceTV;//订单费用
    @Bind(R.id.view_grab_order_detail_long_worker_specialClaimTV)
    TextView specialClaimTV;//特殊要求
    @Bind(R.id.view_grab_order_detail_long_worker_numberTV)
    TextView numberTV;//订单编号


    /**
     * Root of the inflated layout, kept so getView can hand it out; it is not attached to parent
     * here.
     */
    private View rootView;

    public GrabLongViewHolder(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies context and layout parameters, and the
        // caller adds rootView itself.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grab_order_detail_long_worker, parent, false);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(OrderDetailResModel data) {
        // A null model leaves every view as it was, so a reused holder keeps its previous text.
        // data.orders, orderMember and orderBusiness are read without checks and must be present.
        if (data != null) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(data.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(data.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(data.ordersStatus));
            // The order time shows the date and then hours and minutes, with two spaces between
            // them; the service time below keeps only the date.
            orderTimeTV.setText(new DateTime(data.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(data.orders.serviceTime).toString("yyyy-MM-dd"));
            phoneTV.setText(data.orderMember.getPartPhone());
            addressTV.setText(data.orderMember.getPartAddress());
            areaTV.setText(data.orderBusiness.houseArea);
            serviceContentTV.setText(data.orderBusiness.serviceContent);
            petsTV.setText(data.orderBusiness.getPet());
            // String concatenation appends the currency unit, so a price of 300 shows as 300元.
            priceTV.setText(data.psychologicalPrice + "元");
            // When StringUtil.isEmpty reports the value empty, the field shows 无 instead of
            // staying blank.
            if (StringUtil.isEmpty(data.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(data.specialNeeds);
            }
            numberTV.setText(data.orders.ordersNumber);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}

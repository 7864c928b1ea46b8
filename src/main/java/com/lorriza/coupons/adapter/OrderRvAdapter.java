/*
 * Binds order entries to rows showing the order number, product name, total, image, an order-type
 * label and a status badge, with load-more support. It also registers the copy view so taps on it
 * reach the adapter's child-click listener.
 */
package com.lorriza.coupons.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.OrderListEntity;
import com.lorriza.coupons.util.GlideUtils;

public class OrderRvAdapter extends BaseQuickAdapter<OrderListEntity.DataBean, BaseViewHolder> implements LoadMoreModule {

    public OrderRvAdapter() {
        super(R.layout.order_rv_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListEntity.DataBean item) {

        ImageView imageView = helper.getView(R.id.order_rv_img);
        // Values are joined as text, so a null field shows as "null".
        helper.setText(R.id.order_rv_tv1, "订单编号:" + item.getOrderNumber());
        helper.setText(R.id.order_rv_tv2, "" + item.getProdName());
        helper.setText(R.id.order_rv_tv3, "￥" + item.getActualTotal());
        GlideUtils.load(getContext(), imageView, item.getPic() + "", 6, R.drawable.no_banner);
        // Comparing as strings after "" concatenation works for both number and string values:
        // type 2 shows 卡券, 3 shows 话费, and anything else, null included, shows 直充.
        if (TextUtils.equals("2", item.getOrderType() + "")) {
            helper.setText(R.id.order_rv_tv4, "卡券");
        } else if (TextUtils.equals("3", item.getOrderType() + "")) {
            helper.setText(R.id.order_rv_tv4, "话费");
        } else {
            helper.setText(R.id.order_rv_tv4, "直充");
        }

        //支付状态
        if (TextUtils.equals("0", item.getStatus() + "")) {
            helper.setBackgroundResource(R.id.order_rv_tv5, R.drawable.yuanjiao8);
            helper.setTextColor(R.id.order_rv_tv5, getContext().getResources().getColor(R.color.color_DF1F3F));
            //退款状态
            if (TextUtils.equals(item.getRefundStatus() + "", "1")) {
                helper.setText(R.id.order_rv_tv5, "未退款");
            } else if (TextUtils.equals(item.getRefundStatus() + "", "2")) {
                helper.setText(R.id.order_rv_tv5, "退款中");
            } else if (TextUtils.equals(item.getRefundStatus() + "", "3")) {
                helper.setText(R.id.order_rv_tv5, "退款成功");
            } else if (TextUtils.equals(item.getRefundStatus() + "", "4")) {
                helper.setText(R.id.order_rv_tv5, "退款失败");
            }
        } else if (TextUtils.equals("1", item.getStatus() + "")) {
            // Status 1 sets dark text, the yuanjiao10 background and the label 购买成功.
            helper.setTextColor(R.id.order_rv_tv5, getContext().getResources().getColor(R.color.color_ff2f2e2e));
            helper.setText(R.id.order_rv_tv5, "购买成功");
            helper.setBackgroundResource(R.id.order_rv_tv5, R.drawable.yuanjiao10);
        } else {
            // Any other status changes only the text; the background and color stay as an earlier
            // bind of this recycled row left them.
            helper.setText(R.id.order_rv_tv5, "已取消");
        }

        //复制
        addChildClickViewIds(R.id.order_rv_copy_tv);
        // The copy view id is registered just before this call, so it is among the child ids that
        // get click listeners for this holder.
        bindViewClickListener(helper, R.id.order_rv_copy_tv);//子控件关联item点击事件

    }
}

/*
 * Binds a list of goods JSON objects to RecyclerView rows, each showing the item's title and its
 * price formatted through the goods_price string. The list is held by reference, so the owner adds
 * or clears items in place and then calls notifyDataSetChanged.
 */
package com.sydavik.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 商品列表适配器：每项显示标题与价格
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    /**
     * This is the same list instance the caller passed; it is never copied here.
     */
    private final List<JSONObject> goods;

    public GoodsListAdapter(List<JSONObject> goods) {
        this.goods = goods;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject item = goods.get(position);
        // optString yields an empty string when a key is missing, so a partial item still binds
        // without throwing.
        holder.title.setText(item.optString("title"));
        holder.price.setText(holder.price.getContext().getString(R.string.goods_price, item.optString("price")));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding does not search the view tree
            // again.
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}

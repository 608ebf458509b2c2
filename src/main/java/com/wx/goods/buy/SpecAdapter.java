/*
 * Drives the spec-selection list: one row per spec, each a flex of value chips, followed by a
 * single quantity row. Chip taps from every row reach the shared OnParamSelectListener, which
 * records the choice in selectedParams by row index, recomputes which values of the other specs
 * can still form an existing product, and, once every row has a choice, searches the products for
 * one whose spec map matches them all. The match, or null, becomes selectedProduct and is passed
 * to OnProductSelectListener. The quantity row edits the shared quantity, which is clamped by the
 * selected product's stock.
 */
package com.wx.goods.buy;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.BuyGoodsSpecCountItemBinding;
import com.wx.databinding.BuyGoodsSpecItemBinding;
import com.wx.retrofit.bean.GoodsSpecItemBean;
import com.wx.retrofit.bean.GoodsSpecParamItemBean;
import com.wx.retrofit.bean.GoodsSpecProductItemBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SpecAdapter extends RefreshAdapter<ArrayList<GoodsSpecItemBean>, RefreshAdapter.BaseViewHolder> {
    private OnParamSelectListener paramSelectListener;
    private OnProductSelectListener productSelectListener;
    private ArrayList<GoodsSpecProductItemBean> allProducts;
    /**
     * One slot per spec row, at the same index as data; null means nothing is picked in that row.
     * restoreSelection creates or fills this array, so it has to run before any chip is tapped.
     */
    private GoodsSpecParamItemBean[] selectedParams;
    private GoodsSpecProductItemBean selectedProduct;
    /**
     * Number of non-null slots in selectedParams, so completeness is one comparison with its
     * length.
     */
    private int selectedParamCount = 0;
    private int quantity = 1;

    public SpecAdapter(Context context, ArrayList<GoodsSpecItemBean> specList, ArrayList<GoodsSpecProductItemBean> productList) {
        super(context);
        data = specList;
        allProducts = productList;
        createParamListener();
    }

    /**
     * With a saved product, each saved param is replaced by the equal instance from the current
     * spec's param list, marked selected and replayed through the param listener, which redoes
     * enabled states and the product match. Without one, an empty array is created and
     * updateEnabledParams(-1) runs: with no slot filled every product qualifies for every row, so
     * a value stays enabled only if some product has it.
     */
    public void restoreSelection(GoodsSpecProductItemBean selected) {
        if (selected != null) {
            selectedParams = selected.getSelectedParamArray();
            if (selectedParams != null) {
                // The count starts full, and each replay finds its slot already non-null, so the
                // listener leaves the count unchanged.
                selectedParamCount = selectedParams.length;
                for (int i = selectedParams.length - 1; i >= 0; i--) {
                    int index = data.get(i).getParamList().indexOf(selectedParams[i]);
                    GoodsSpecParamItemBean param = data.get(i).getParamList().get(index);
                    param.setSelected(true);
                    selectedParams[i] = param;
                    paramSelectListener.onParamSelected(i, param);
                }
            }
        } else {
            selectedParams = new GoodsSpecParamItemBean[data.size()];
            updateEnabledParams(-1);
        }
    }

    /**
     * Sets the product without touching selectedParams; the full redraw rebinds the quantity row
     * so it clamps against the new product's stock.
     */
    public void setSelectedProduct(GoodsSpecProductItemBean product) {
        selectedProduct = product;
        notifyDataSetChanged();
    }

    private void createParamListener() {
        // The count changes only when a slot goes from null to a value or back; switching one
        // value for another in the same row keeps it.
        paramSelectListener = new OnParamSelectListener() {
            @Override
            public void onParamSelected(int specIndex, GoodsSpecParamItemBean param) {
                // 更新选中的款式
                if (param == null && selectedParams[specIndex] != null) {
                    selectedParamCount--;
                } else if (param != null && selectedParams[specIndex] == null) {
                    selectedParamCount++;
                }
                selectedParams[specIndex] = param;

                // 更新其他可选项目
                updateEnabledParams(specIndex);
                // The spec rows are redrawn so their chips show the new enabled states.
                notifyItemRangeChanged(0, data.size());

                // 记录当前选中的款式
                GoodsSpecProductItemBean selectedProduct = null;
                // A product matches when, for every spec, its map value under the spec name equals
                // the chosen value. The loop walks backwards and breaks at the first mismatch, so
                // paramIndex reaches -1 only on a full match. For Color=Red and Size=M, a product
                // with {Color:Red, Size:M} matches, while {Color:Red, Size:L} breaks at the Size
                // row.
                if (selectedParamCount == selectedParams.length) {
                    for (GoodsSpecProductItemBean product : allProducts) {
                        HashMap<String, String> map = product.getProductSpecsMap();
                        int paramIndex;
                        for (paramIndex = selectedParams.length - 1; paramIndex >= 0; paramIndex--) {
                            String value = map.get(data.get(paramIndex).getSpecName());
                            if (!selectedParams[paramIndex].getSpecValue().equals(value)) {
                                break;
                            }
                        }
                        if (paramIndex == -1) {
                            selectedProduct = product;
                            break;
                        }
                    }
                }
                if (selectedProduct != null) {
                    // The matched product is given the current selectedParams array, which
                    // restoreSelection reads back later through getSelectedParamArray.
                    selectedProduct.setSelectedParamArray(selectedParams);
                }
                // Assigned even when null, so an incomplete or unmatched choice clears the earlier
                // product and the activity then shows the select_spec message.
                SpecAdapter.this.selectedProduct = selectedProduct;
                if (productSelectListener != null) {
                    productSelectListener.onProductSelected(quantity, selectedProduct);
                }
            }
        };
    }

    /**
     * For every row except specIndex, the one just changed, this gathers the products that agree
     * with all filled slots of the other rows, then enables a value in the row only if one of
     * those products carries it. For example, after picking Red for Color, the Size row keeps only
     * the sizes that some red product has. Passing -1 recomputes every row.
     */
    private void updateEnabledParams(int specIndex) {
        for (int paramIndex = selectedParams.length - 1; paramIndex >= 0; paramIndex--) {
            if (paramIndex == specIndex) {
                continue;
            }

            // 得到满足的款式列表
            ArrayList<GoodsSpecProductItemBean> items = new ArrayList<>();
            for (GoodsSpecProductItemBean product : allProducts) {
                int index;
                // Empty slots and the row being computed are skipped; reaching -1 means no filled
                // slot contradicted the product.
                for (index = selectedParams.length - 1; index >= 0; index--) {
                    if (index == paramIndex) {
                        continue;
                    }

                    GoodsSpecParamItemBean param = selectedParams[index];
                    if (param == null) {
                        continue;
                    }

                    GoodsSpecItemBean specItem = data.get(index);
                    HashMap<String, String> map = product.getProductSpecsMap();
                    String name = specItem.getSpecName();
                    String value = map.get(name);
                    if (!param.getSpecValue().equals(value)) {
                        break;
                    }
                }
                if (index == -1) {
                    items.add(product);
                }
            }

            // 更新款式可选状态
            GoodsSpecItemBean specItem = data.get(paramIndex);
            for (GoodsSpecParamItemBean param : specItem.getParamList()) {
                // Each value starts disabled and is re-enabled by the first gathered product that
                // has it.
                param.setEnabled(false);
                for (GoodsSpecProductItemBean product : items) {
                    HashMap<String, String> map = product.getProductSpecsMap();
                    String value = map.get(specItem.getSpecName());
                    if (param.getSpecValue().equals(value)) {
                        param.setEnabled(true);
                        break;
                    }
                }
            }
        }
    }

    public void setOnProductSelectListener(OnProductSelectListener listener) {
        productSelectListener = listener;
    }

    public interface OnParamSelectListener {
        void onParamSelected(int specIndex, GoodsSpecParamItemBean param);
    }

    public interface OnProductSelectListener {
        void onProductSelected(int quantity, GoodsSpecProductItemBean product);
    }

    /**
     * Null until a complete selection matches a product or setSelectedProduct supplies one.
     */
    public GoodsSpecProductItemBean getSelectedProduct() {
        return selectedProduct;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public void setData(ArrayList<GoodsSpecItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getContentCount() {
        // One extra position for the quantity row, present even when there is no spec data.
        return data != null ? data.size() + 1 : 1;
    }

    @Override
    public int getContentViewType(int position) {
        // Position data.size() is the quantity row (type 1); every earlier position is a spec row
        // (type 0).
        if (position == data.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_buy_goods_spec_list, parent, false);
            return new SpecViewHolder(binding);
        } else if (viewType == 1) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_buy_goods_spec_count_list, parent, false);
            return new CountViewHolder(binding);
        }
        return null;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        int type = holder.getContentPosition();
        if (type == 0) {
            GoodsSpecItemBean specItem = data.get(position);
            SpecViewHolder specViewHolder = (SpecViewHolder) holder;
            specViewHolder.binding.setSpecName(specItem.getSpecName());
            // A new flex adapter is built on each bind for this row index and shares
            // paramSelectListener, so chip taps from every row come back to this adapter.
            SpecParamFlexAdapter adapter = new SpecParamFlexAdapter(context, position, specItem.getParamList(), paramSelectListener);
            adapter.fillFlexbox(specViewHolder.binding.flexLayout);
            specViewHolder.binding.executePendingBindings();
        } else if (type == 1) {
            final CountViewHolder countViewHolder = (CountViewHolder) holder;
            // Both buttons change the shared quantity and then let updateCount clamp it: minus
            // from 1 gives 0, which becomes 1 again; plus at a stock of "5" goes to 6 and is cut
            // back to 5.
            countViewHolder.binding.setMinusClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quantity--;
                    countViewHolder.updateCount();
                }
            });
            countViewHolder.binding.setPlusClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quantity++;
                    countViewHolder.updateCount();
                }
            });
            countViewHolder.binding.countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        countViewHolder.binding.countEdit.setSelection(countViewHolder.binding.countEdit.length());
                    }
                }
            });
            // A rebound row would otherwise keep the watcher from its previous bind as well, and
            // each watcher rewrites quantity.
            if (countViewHolder.countWatcher != null) {
                countViewHolder.binding.countEdit.removeTextChangedListener(countViewHolder.countWatcher);
            }
            countViewHolder.countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field is left alone so the user can clear it while typing; text
                    // that does not parse as an int sets 0, which updateCount turns into 1.
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            quantity = Integer.parseInt(s.toString());
                        } catch (NumberFormatException nfe) {
                            quantity = 0;
                        }
                        countViewHolder.updateCount();
                    }
                }
            };
            countViewHolder.binding.countEdit.addTextChangedListener(countViewHolder.countWatcher);
            countViewHolder.updateCount();
            countViewHolder.binding.executePendingBindings();
        }
    }

    public class SpecViewHolder extends BaseViewHolder {
        private BuyGoodsSpecItemBinding binding;

        public SpecViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (BuyGoodsSpecItemBinding) binding;
        }

        @Override
        public void bindListeners() {
        }
    }

    public class CountViewHolder extends BaseViewHolder {
        private BuyGoodsSpecCountItemBinding binding;
        private TextWatcher countWatcher;

        public CountViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (BuyGoodsSpecCountItemBinding) binding;
        }

        @Override
        public void bindListeners() {
        }

        /**
         * Caps quantity at the selected product's stock, parsed from its repertory count string,
         * resets it to 1 when that string is not a number, and lifts 0 to 1; e.g. stock "3" with
         * quantity 7 gives 3. It then writes the value to the field and puts the cursor at the
         * end.
         */
        private void updateCount() {
            if (selectedProduct != null) {
                try {
                    int storeCount = Integer.parseInt(selectedProduct.getRepertoryCount());
                    if (quantity > storeCount) quantity = storeCount;
                } catch (NumberFormatException nfe) {
                    quantity = 1;
                }
            }

            if (quantity == 0) quantity = 1;
            binding.setInputText(String.valueOf(quantity));
            binding.countEdit.setSelection(binding.countEdit.length());
            binding.executePendingBindings();
        }
    }
}

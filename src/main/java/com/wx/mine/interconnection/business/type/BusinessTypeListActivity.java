/*
 * Lets the user pick business types from two linked lists. listOne loads root categories for the
 * passed associator type. Tapping a category stores it and refreshes listTwo, which loads that
 * category's types into a three-column grid. Type selections live in the type adapter's position
 * map, seeded from the caller's selectedMap. Submit turns the selected types into a
 * comma-separated id string and a name string and returns them with the map as the result; without
 * a category and at least one type, nothing is returned.
 */
package com.wx.mine.interconnection.business.type;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.BusinessTypeListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.AssociatorType;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CategoryBean;
import com.wx.retrofit.bean.CategoryListBean;
import com.wx.retrofit.bean.IdNameBean;
import com.wx.retrofit.bean.IdNameListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Map;

/**
 * Screen for selecting business types: first choose a category, then pick one or more item types.
 *
 * Expects extras:
 * - associatorTypeItemBean: AssociatorType
 * - selectedMap: Map<Integer, CategoryBean>
 */
public class BusinessTypeListActivity extends BaseActivity {
  private BusinessTypeListBinding binding;
  private BusinessCategoryAdapter categoryAdapter;
  private BusinessTypeItemAdapter typeAdapter;
  /**
   * Set on a category tap and read by both the type loader and submit. It is null until the first
   * tap.
   */
  private IdNameBean selectedCategory;
  private AssociatorType associatorType;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_business_type_list);
    setupToolbar(binding, R.string.select_business_type);
    setupToolbar(binding);
    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      finish();
      return;
    }

    setupSubmitButton();
    setupCategoryList();
    setupTypeList();
    // fetchRootCategories reads this field's type code, so it is checked for null before
    // listOne.ensureViews is called.
    associatorType = (AssociatorType) extras.get("associatorTypeItemBean");
    if (associatorType==null){
      finish();
      return;
    }
    // Unchecked cast of the caller's earlier selection. A missing extra gives null, which
    // setSelectedItems ignores.
    Map<Integer,CategoryBean> selectedMap = (Map<Integer,CategoryBean>)extras.get("selectedMap");
    typeAdapter.setSelectedItems(selectedMap);
    binding.listOne.ensureViews();
  }

  private void setupSubmitButton() {
    ActionItem actionItem =
        new ActionItem().setText(getString(R.string.submit)).setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            // Submit needs a category because its id is part of every entry.
            if (selectedCategory == null) {
              showToast(R.string.select_business_type);
              return;
            }
            StringBuilder tb = new StringBuilder();
            StringBuilder tn = new StringBuilder();
            Map<Integer, CategoryBean> selectedItems = typeAdapter.getSelectedItems();
            // One entry per selected type, in map-value order, which need not follow grid
            // position. Example: category 7 with types (parent 3, id 12, "A") and (parent 3, id
            // 15, "B") gives "0|7|3|12|,0|7|3|15|," and "A,B,".
            for (CategoryBean item : selectedItems.values()) {
              tb.append("0|")
                  .append(selectedCategory.getItemId())
                  .append("|")
                  .append(item.getParentTypeId())
                  .append("|")
                  .append(item.getTypeId())
                  .append("|,");
              tn.append(item.getTypeName()).append(",");
            }

            // An empty builder means no type was chosen. Otherwise both trailing commas are
            // dropped, which turns the example into "0|7|3|12|,0|7|3|15|" and "A,B".
            if (tb.length() > 0) {
              tb.setLength(tb.length() - 1);
              tn.setLength(tn.length() - 1);
              Intent response = new Intent();
              // Returns the position map under the same key onCreate reads, so it can be passed
              // back in as selectedMap.
              response.putExtra("selectedMap", (Serializable) typeAdapter.getSelectedItems());
              response.putExtra("selectedTypeId", tb.toString());
              response.putExtra("selectedTypeName", tn.toString());
              setResult(Activity.RESULT_OK, response);
              finish();
            } else {
              showToast(R.string.select_business_type);
            }
          }
        });
    setToolbarAction(binding, actionItem);
  }

  private void setupCategoryList() {
    categoryAdapter = new BusinessCategoryAdapter(this);
    binding.listOne.setAdapter(categoryAdapter);
    categoryAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
      @Override public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
        // The category is stored before listTwo.ensureViews because fetchCategoryTypes reads
        // selectedCategory.
        categoryAdapter.setSelected(position);
        selectedCategory = categoryAdapter.getCategory(position);
        binding.listTwo.ensureViews();
      }
    });
    binding.listOne.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
      @Override public Subscription createTaskData(int pageNumber) {
        // pageNumber is not used, and the root categories come from one request.
        return fetchRootCategories(pageNumber);
      }

      public Subscription fetchRootCategories(int pageNumber) {
        return ApiClient.getRetrofit()
            .create(AssociatorApi.class)
            .loadRootCat(associatorType.getTypeCode())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(BusinessTypeListActivity.this) {
              @Override public void onBusinessError(BaseResponse result) {
                showCategoryError((IdNameListBean) result);
              }

              @Override public void onSuccess(BaseResponse result) {
                showCategories((IdNameListBean) result);
              }

              // The empty overrides keep the subscriber's own loading UI hidden for list loads.
              @Override public void showLoading() {

              }

              @Override public void hideLoading() {

              }

              public void showCategories(IdNameListBean data) {
                binding.listOne.onRefreshData(data);
              }

              public void showCategoryError(IdNameListBean errorData) {
                binding.listOne.onRefreshError(errorData);
              }

              // A network failure carries no response, so null is passed as the error data.
              @Override public void onNetworkError(Throwable exception) {
                binding.listOne.onRefreshError(null);
              }
            });
      }

      // Unsubscribing drops the callbacks of that request.
      @Override public void setTaskData(Subscription subscription) {
        subscription.unsubscribe();
      }
    });
  }

  private void setupTypeList() {
    typeAdapter = new BusinessTypeItemAdapter(this);
    // Three columns: the span lookup below makes title rows (view type 0) fill all 3 and each type
    // cell take 1.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        return typeAdapter.getContentViewType(position) == 0 ? 3 : 1;
      }
    });
    binding.listTwo.setLayoutManager(layoutManager);
    binding.listTwo.addItemDecoration(new SpaceItemDecoration(this));
    binding.listTwo.setAdapter(typeAdapter);
    typeAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
      @Override public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
        typeAdapter.toggleSelection(position);
      }
    });
    binding.listTwo.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
      @Override public Subscription createTaskData(int pageNumber) {
        return fetchCategoryTypes(pageNumber);
      }

      public Subscription fetchCategoryTypes(int pageNumber) {
        // Before any category tap there is nothing to load, so the list goes into its error state
        // and no task is returned.
        if (selectedCategory == null) {
          binding.listTwo.onRefreshError(null);
          return null;
        }

        return ApiClient.getRetrofit()
            .create(AssociatorApi.class)
            .loadCatByRoot(selectedCategory.getItemId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(BusinessTypeListActivity.this) {
              @Override public void onBusinessError(BaseResponse result) {
                showTypeError((CategoryListBean) result);
              }

              @Override public void onSuccess(BaseResponse result) {
                showTypes((CategoryListBean) result);
              }

              @Override public void showLoading() {

              }

              @Override public void hideLoading() {

              }

              public void showTypes(CategoryListBean data) {
                binding.listTwo.onRefreshData(data);
              }

              public void showTypeError(CategoryListBean errorData) {
                binding.listTwo.onRefreshError(errorData);
              }

              @Override public void onNetworkError(Throwable exception) {
                binding.listTwo.onRefreshError(null);
              }
            });
      }

      @Override public void setTaskData(Subscription subscription) {
        subscription.unsubscribe();
      }
    });
  }
}

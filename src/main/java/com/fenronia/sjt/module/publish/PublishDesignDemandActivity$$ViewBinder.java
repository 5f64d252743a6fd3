package com.fenronia.sjt.module.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.sjt.R;

/**
 * Connects the layout views to the activity's fields and routes every clickable view to
 * onViewClicked. findRequiredView fails when an id is missing from the layout, and the quoted
 * field and method names only serve that failure message.
 */
public class PublishDesignDemandActivity$$ViewBinder<T extends PublishDesignDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the main thread. A second tap on any of these views before that post runs is
    // dropped, so a quick double tap on publish reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every view given a click listener here needs a case in onViewClicked; a view without
          // one ignores the click.
          target.onViewClicked(p0);
        }
      });
    // Views without a click method are only looked up and cast.
    target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The avatar, the name and their row are only shown when the intent carries a designer name.
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.tvDesignerName = finder.castView(finder.findRequiredView(source, R.id.tv_designer_name, "field 'tvDesignerName'"), R.id.tv_designer_name, "field 'tvDesignerName'");
    target.llDesignerName = finder.castView(finder.findRequiredView(source, R.id.ll_designer_name, "field 'llDesignerName'"), R.id.ll_designer_name, "field 'llDesignerName'");
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_demand_category, "field 'tvDemandCategory' and method 'onViewClicked'");
    target.tvDemandCategory = finder.castView(view, R.id.tv_demand_category, "field 'tvDemandCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate' and method 'onViewClicked'");
    target.tvSignUpEndDate = finder.castView(view, R.id.tv_sign_up_end_date, "field 'tvSignUpEndDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_items_end_date, "field 'tvItemsEndDate' and method 'onViewClicked'");
    target.tvItemsEndDate = finder.castView(view, R.id.tv_items_end_date, "field 'tvItemsEndDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_demand_desc, "field 'tvDemandDesc' and method 'onViewClicked'");
    target.tvDemandDesc = finder.castView(view, R.id.tv_demand_desc, "field 'tvDemandDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The gallery and the count field get no click handler. The count field is watched by a
    // TextWatcher in initListerner instead.
    target.mRvGallery = finder.castView(finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'"), R.id.rv_gallery, "field 'mRvGallery'");
    target.etWorksCount = finder.castView(finder.findRequiredView(source, R.id.et_works_count, "field 'etWorksCount'"), R.id.et_works_count, "field 'etWorksCount'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_once_budget, "field 'tvOnceBudget' and method 'onViewClicked'");
    target.tvOnceBudget = finder.castView(view, R.id.tv_once_budget, "field 'tvOnceBudget'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvBudgetMoney = finder.castView(finder.findRequiredView(source, R.id.tv_budget_money, "field 'tvBudgetMoney'"), R.id.tv_budget_money, "field 'tvBudgetMoney'");
    view = finder.findRequiredView(source, R.id.tv_try_draw, "field 'tvTryDraw' and method 'onViewClicked'");
    target.tvTryDraw = finder.castView(view, R.id.tv_try_draw, "field 'tvTryDraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_no_try_draw, "field 'tvNoTryDraw' and method 'onViewClicked'");
    target.tvNoTryDraw = finder.castView(view, R.id.tv_no_try_draw, "field 'tvNoTryDraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The explain icons open ShowMsgDialog texts from onViewClicked.
    view = finder.findRequiredView(source, R.id.imv_show_name_explain, "field 'imvShowNameExplain' and method 'onViewClicked'");
    target.imvShowNameExplain = finder.castView(view, R.id.imv_show_name_explain, "field 'imvShowNameExplain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_show_name, "field 'tvShowName' and method 'onViewClicked'");
    target.tvShowName = finder.castView(view, R.id.tv_show_name, "field 'tvShowName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_no_show_name, "field 'tvNoShowName' and method 'onViewClicked'");
    target.tvNoShowName = finder.castView(view, R.id.tv_no_show_name, "field 'tvNoShowName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imv_get_money_explain, "field 'imvGetMoneyExplain' and method 'onViewClicked'");
    target.imvGetMoneyExplain = finder.castView(view, R.id.imv_get_money_explain, "field 'imvGetMoneyExplain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_get_money, "field 'tvGetMoney' and method 'onViewClicked'");
    target.tvGetMoney = finder.castView(view, R.id.tv_get_money, "field 'tvGetMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_no_get_money, "field 'tvNoGetMoney' and method 'onViewClicked'");
    target.tvNoGetMoney = finder.castView(view, R.id.tv_no_get_money, "field 'tvNoGetMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all_look, "field 'tvAllLook' and method 'onViewClicked'");
    target.tvAllLook = finder.castView(view, R.id.tv_all_look, "field 'tvAllLook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_only_designer_look, "field 'tvOnlyDesignerLook' and method 'onViewClicked'");
    target.tvOnlyDesignerLook = finder.castView(view, R.id.tv_only_designer_look, "field 'tvOnlyDesignerLook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Publish goes through the same debounced listener as every other click.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.llPresent = finder.castView(finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'"), R.id.ll_present, "field 'llPresent'");
  }

  /**
   * Called by ButterKnife.unbind from onDestroy. After it every bound view field is null.
   */
  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.tvTiitleText = null;
    target.tvClear = null;
    target.mIvAvatar = null;
    target.tvDesignerName = null;
    target.llDesignerName = null;
    target.etTitle = null;
    target.tvDemandCategory = null;
    target.tvSignUpEndDate = null;
    target.tvItemsEndDate = null;
    target.tvDemandDesc = null;
    target.mRvGallery = null;
    target.etWorksCount = null;
    target.tvUnit = null;
    target.tvOnceBudget = null;
    target.tvBudgetMoney = null;
    target.tvTryDraw = null;
    target.tvNoTryDraw = null;
    target.imvShowNameExplain = null;
    target.tvShowName = null;
    target.tvNoShowName = null;
    target.imvGetMoneyExplain = null;
    target.tvGetMoney = null;
    target.tvNoGetMoney = null;
    target.tvAllLook = null;
    target.tvOnlyDesignerLook = null;
    target.tvPublish = null;
    target.llPresent = null;
  }
}

/*
 * Hosts a two-page ViewPager with a chat list and a notice list, keeps the tab label colours in
 * step with the visible page, and shows red dots for new content. initView reads the newInstance
 * arguments before the pages are built, so the notice page receives the message type and the pager
 * opens on the requested page. Tab taps and swipes both end in switchTab: a tap moves the pager,
 * and the page listener then recolours. The host activity is cast to MainActivity, which receives
 * both the unread-count request and the new-message flag.
 */
package com.fenronia.sjt.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.module.message.chat.ChatListFragment;
import com.fenronia.sjt.module.message.notice.NoticeListFragment;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息tab：第0页聊天（ChatListFragment），第1页通知（NoticeListFragment）
 */
public class MessageFragment extends BaseFragment {
    /**
     * 通知类型的key：-1全部 0系统 15项目 16订阅 17招聘；推送跳转时也用它存放推送内容
     */
    public static final String MSG_TYPE = "msgType";
    private static final String MSG_TAB_INDEX = "msgTabIndex";

    @Bind(R.id.tv_tab_chat)
    TextView tvTabChat;
    @Bind(R.id.imv_chat_point)
    ImageView imvChatPoint;
    @Bind(R.id.tv_tab_notice)
    TextView tvTabNotice;
    @Bind(R.id.imv_notice_point)
    ImageView imvNoticePoint;
    @Bind(R.id.vp)
    ViewPager mViewPager;

    private int mMsgType = TagConfig.MESSAGE_TYPE.ALL;
    private int mMsgTabIndex = 0;

    /**
     * msgType 传给通知页，msgTabIndex 是打开时显示的页（0聊天 1通知）
     */
    public static MessageFragment newInstance(int msgType, int msgTabIndex) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MSG_TYPE, msgType);
        bundle.putInt(MSG_TAB_INDEX, msgTabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // Without arguments the defaults above stay in place: all message types, opening on the
        // chat page.
        if (getArguments() != null) {
            mMsgType = getArguments().getInt(MSG_TYPE, TagConfig.MESSAGE_TYPE.ALL);
            mMsgTabIndex = getArguments().getInt(MSG_TAB_INDEX, 0);
        }
        String[] titles = {"聊天", "通知"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChatListFragment.newInstance());
        fragments.add(NoticeListFragment.newInstance(mMsgType));
        // 子页面属于本fragment，用 child fragment manager
        mViewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), titles, fragments));
        mViewPager.setCurrentItem(mMsgTabIndex);
        // Colours are set directly for the opening page instead of relying on the page listener.
        switchTab(mMsgTabIndex);
    }

    /**
     * Counts are only requested when logged in; the cast means the host must be MainActivity,
     * otherwise it throws ClassCastException.
     */
    @Override
    protected void initData() {
        // 查询未读通知数，结果通过 NewMsgTipReceiver 广播回到各tab
        if (UserInfoManager.getInstance(context).isLogin()) {
            ((MainActivity) getActivity()).getMsgCount(UserInfoManager.getInstance(context).getUserId(), false);
        }
    }

    @Override
    protected void initListerne() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }
        });
    }

    @OnClick({R.id.tv_tab_chat, R.id.tv_tab_notice})
    public void onClick(View view) {
        // Any view other than the chat tab selects page 1, and only the two tab ids are bound
        // here. Changing the page fires onPageSelected, which recolours the tabs; tapping the tab
        // that is already selected changes nothing.
        mViewPager.setCurrentItem(view.getId() == R.id.tv_tab_chat ? 0 : 1);
    }

    private void switchTab(int position) {
        // Exactly one label gets the pressed colour for position 0 or 1; for example, position 1
        // gives chat normal and notice pressed.
        tvTabChat.setTextColor(getResources().getColor(position == 0 ? R.color.tabTextColor_pressed : R.color.tabTextColor_normal));
        tvTabNotice.setTextColor(getResources().getColor(position == 1 ? R.color.tabTextColor_pressed : R.color.tabTextColor_normal));
    }

    /**
     * 与其他tab相同：有新消息或新通知时主页消息tab显示红点；通知页标题也显示红点
     */
    public void hasNewMsg(boolean hasNewMsg, boolean newPush) {
        // The two flags are combined, so a dot shows if either is true; for example, (false, true)
        // still shows it.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setIsShowNewMsg(hasNewMsg || newPush);
        }
        // Fields become null once onDestroyView unbinds, but these methods can still be called
        // from outside, so the dot update is skipped then.
        if (imvNoticePoint != null) {
            imvNoticePoint.setVisibility(hasNewMsg || newPush ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 聊天页标题的红点
     */
    public void showChatMsgPoint(boolean isShow) {
        if (imvChatPoint != null) {
            imvChatPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 广播没有新消息（退出登录后），各tab的红点随之隐藏
     */
    public void sendCastBroad() {
        // No extras are attached, so receivers only see the action name.
        if (getActivity() != null) {
            getActivity().sendBroadcast(new Intent("NewMsgTipReceiver"));
        }
    }

    /**
     * 关闭服务号提醒后，系统通知未开启时提示开启
     */
    public void showOpenNotify() {
        // Requires an attached activity; nothing happens when notifications are already enabled.
        if (getActivity() != null && !CommonUtil.isNotificationEnabled(getActivity())) {
            new OpenNotifySetDialog(getActivity()).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows the signed-in user's chat conversations, newest first, or a login prompt when nobody is
 * signed in. Conversations come from the EMClient chat manager. Row names and avatars come from
 * the local UserDao, which is filled from a cached or fetched contact list and from per-user
 * profile requests. Reloads after the first go through refresh: a coalesced MSG_REFRESH message on
 * ChatHandler posts a ConverRunnable, which rebuilds and sorts the list and sends it back as
 * message 0 to be copied into conversationList. initView registers the EventBus subscriber, the
 * broadcast receiver and the handler, and onDestroyView tears all three down.
 */
package com.fenronia.sjt.module.message.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ContactList_Bean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.OpenWxServiceWarnDialog;
import com.fenronia.sjt.im.db.UserDao;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.message.MessageFragment;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ChatListFragment extends BaseFragment {

    @Bind(R.id.list)
    EaseConversationList conversationListView;

    @Bind(R.id.ll_noMsg)
    LinearLayout llNoMsg;

    private MessageFragment messageFragment;

    /**
     * One instance for the fragment's life: initView hands it to conversationListView.init, and
     * ChatHandler's message 0 clears and refills it in place instead of replacing it.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    /**
     * What code for the coalesced reload request; message 0 carries the finished list, so the two
     * codes must stay distinct.
     */
    private static final int MSG_REFRESH = 2;
    /**
     * Created in initView and drained in onDestroyView; refresh does nothing while it is null.
     */
    private ChatHandler chatHandler;


    @Bind(R.id.layout_hasloin)
    RelativeLayout rLayoutHasLogin;
    @Bind(R.id.layout_login)
    LinearLayout lLayoutLogin;

    public static Fragment newInstance() {
        return new ChatListFragment();
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroyView. Events reach onEventMainThread, where
        // LOGINSUCCESS shows the list and LOGINOUT shows the login prompt.
        EventBus.getDefault().register(this);
        chatHandler = new ChatHandler(this);
        // The hosting Messages tab; the messageFragment calls below update its red points.
        messageFragment = (MessageFragment) getParentFragment();
        // Sets the starting layout from the login state at the time initView runs.
        if (UserInfoManager.getInstance(getActivity()).isLogin()) {
            rLayoutHasLogin.setVisibility(View.VISIBLE);
            lLayoutLogin.setVisibility(View.GONE);
        } else {
            rLayoutHasLogin.setVisibility(View.GONE);
            lLayoutLogin.setVisibility(View.VISIBLE);
        }
        lLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SmsLoginActivity.newInstance(view.getContext(), false);
            }
        });
        // Registered on the host activity rather than the fragment, so onDestroyView must
        // unregister it from getActivity().
        refreshConversationAvatarBrodCaseReceiver = new RefreshConversationAvatarBrodCaseReceiver();
        IntentFilter intentFilter = new IntentFilter("RefreshConversationAvatar");
        getActivity().registerReceiver(refreshConversationAvatarBrodCaseReceiver, intentFilter);
        avatarAndNickNameSetListener = new AvatarAndNickNameSetListener();
        // Starts a contact fetch that fills UserDao but does not refresh the list, so rows drawn
        // before it returns may show raw ids until the next refresh.
        getHXUser(UserInfoManager.getInstance(getActivity()).getUserId(), false);
        // Must run before init below, because init receives the setAvatarListner field; swapping
        // the two lines would pass null.
        setSetAvatarListner(avatarAndNickNameSetListener);

        // loadConversationList also toggles the empty-state view and may clear the parent's red
        // point as a side effect.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList, setAvatarListner);
        registerForContextMenu(conversationListView);

        // The same listener is also set directly on the adapter; deleteConversation repeats this
        // after its refresh.
        EaseConversationAdapter adapter = (EaseConversationAdapter) conversationListView.getAdapter();
        if (adapter != null) {
            adapter.setSetAvatarListner(avatarAndNickNameSetListener);
        }

    }


    @Override
    protected void initData() {
        // The WeChat service dialog appears only for a signed-in user who has no WeChat binding
        // and has not dismissed it before; the dismissal flag is stored per user under userId +
        // "_close_wxServiceDialog".
        if (UserInfoManager.getInstance(getActivity()).isLogin()) {
            boolean isOpenNotify = UserInfoManager.getInstance(getActivity()).isHasWeChatBinding();
            boolean isClosed = SpUtil.getBoolean(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId() + "_close_wxServiceDialog", false);
            if (isOpenNotify || isClosed) {
                return;
            }
            OpenWxServiceWarnDialog openWxServiceWarnDialog = new OpenWxServiceWarnDialog(context);
            // The flag reported by the dialog decides the follow-up; values other than 0 and 1 do
            // nothing.
            openWxServiceWarnDialog.setOnDismissListener(new OpenWxServiceWarnDialog.OnDismissListener() {
                @Override
                public void onDismiss(int flag) {
                    if (flag == 1) {//主动关闭的
                        SpUtil.setBoolean(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId() + "_close_wxServiceDialog", true);
                    } else if (flag == 0) {//打开服务号
                        messageFragment.showOpenNotify();
                    }
                }
            });
            openWxServiceWarnDialog.delayShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Signed-out users get no contact sync and no reload.
        if (!UserInfoManager.getInstance(getActivity()).isLogin()) {
            return;
        }
        // A non-empty cached contact-list JSON is replayed into UserDao on every resume. Only when
        // nothing is cached is the list requested from the server, and getHXUser caches it on
        // success for the next resume.
        String hxUser = UserInfoManager.getInstance(getContext()).getFriendList();
        if (hxUser != null && !hxUser.equals("")) {
            ContactList_Bean contactBean = new Gson().fromJson(hxUser, ContactList_Bean.class);
            List<ContactList_Bean.RsBean> rs = contactBean.getRs();
            UserDao dao = new UserDao(getActivity());
            for (ContactList_Bean.RsBean bean : rs) {
                EaseUser user = new EaseUser(bean.getHxId());
                user.setNickname(bean.getNickName());
                user.setAvatar(bean.getHeaderImg());
                dao.saveContact(user);
            }
        } else {
            getHXUser(UserInfoManager.getInstance(getActivity()).getUserId(), false);
        }
        // The chat manager loads all conversations before refresh reads them through
        // getAllConversations; refresh is skipped while the list view is unbound.
        EMClient.getInstance().chatManager().loadAllConversations();
        if (conversationListView != null) {
            refresh();
        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void initListerne() {
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are addressed by adapter position, and the conversation id doubles as the
                // partner username passed to ChatActivity.
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();

                Log.i("kun", "username：" + username);
                // The fixed id "23" opens ProjectMsg_Activity instead of a chat; the avatar
                // listener gives the same id a fixed icon and label.
                if (username.equals("23")) {
                    startActivity(new Intent(getContext(), ProjectMsg_Activity.class));
                } else {
                    if (username.equals(EMClient.getInstance().getCurrentUser()))
                        Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    else {
                        // start chat acitivity
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // chatType is CHATTYPE_CHATROOM for chat rooms and CHATTYPE_GROUP for other
                        // groups. One-to-one chats carry no chatType extra.
                        if (conversation.isGroup()) {
                            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                intent.putExtra("chatType", EaseConstant.CHATTYPE_CHATROOM);
                            } else {
                                intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
                            }

                        }
                        intent.putExtra("userId", username);
                        startActivity(intent);
                    }
                }
            }
        });
        conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Deletion waits for confirmation, and the callback resolves position against the
                // list as it stands at confirm time.
                BaseDialog.showDialg(context, "是否删除此对话?", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        deleteConversation(position);
                    }

                    @Override
                    public void cancel() {
                    }
                });

                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * Resolves position to a conversation and removes it through the chat manager. The reload
     * through refresh is asynchronous, so the removed row stays visible until ChatHandler applies
     * the new list.
     */
    private void deleteConversation(int position) {
        EMConversation tobeDeleteCons = conversationListView.getItem(position);
        // Group chats are also removed from the at-me group set kept by EaseAtMessageHelper.
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat){
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        // A failing delete is only printed; refresh and the unread-label event still follow.
        try {
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refresh();

        EaseConversationAdapter adapter = (EaseConversationAdapter) conversationListView.getAdapter();
        if (adapter != null) {
            adapter.setSetAvatarListner(avatarAndNickNameSetListener);
        }
        // EventObject REFRESH_UNREAD_LABEL is posted after every deletion attempt.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_UNREAD_LABEL, null));
    }

    /**
     * Builds the list synchronously for initView. Conversations with no messages are skipped, and
     * the rest are paired with their last message time and sorted newest first. An empty result
     * shows llNoMsg, hides the list and clears the parent's chat red point.
     */
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iteration holds the map's monitor, so it excludes any other code that locks the same map
        // while the values are read.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sort failure is printed and the unsorted order is kept.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        if (list.size() > 0) {
            if (llNoMsg != null)
                llNoMsg.setVisibility(View.GONE);
            if (conversationListView != null) {
                conversationListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (llNoMsg != null)
                llNoMsg.setVisibility(View.VISIBLE);
            if (conversationListView != null) {
                conversationListView.setVisibility(View.GONE);
            }
            if (messageFragment != null) {
                messageFragment.showChatMsgPoint(false);
            }
        }

        return list;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Orders by descending time: pairs timed 100, 300 and 200 end up as 300, 200, 100.
                // equals compares the Long values, where == would compare references. Equal times
                // return 0, and because Collections.sort is stable they keep the map's iteration
                // order.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Runs the same scan, filter and sort as loadConversationList, but leaves the visibility
     * changes to ChatHandler: the list is sent as message 0 and applied in handleMessage. Here it
     * is called by ConverRunnable from a post on that handler, so it runs on the handler's looper
     * thread.
     */
    protected void AsyncLoadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        // what 0 is the apply-list code checked in handleMessage; obj carries the new list, whose
        // contents then replace conversationList's.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = list;

        chatHandler.sendMessage(msg);
    }

    /**
     * EventBus delivers EventObject posts here on the main thread because of the onEventMainThread
     * name; codes other than the two login events are ignored.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
                rLayoutHasLogin.setVisibility(View.VISIBLE);
                lLayoutLogin.setVisibility(View.GONE);
                // After login the chat manager loads conversations before refresh rebuilds the
                // list from them.
                EMClient.getInstance().chatManager().loadAllConversations();
                if (conversationListView != null) {
                    refresh();
                }
                break;
            case TagConfig.EventWhat.LOGINOUT:
                // Logout only swaps the visible layout and clears the parent's red point;
                // conversationList and the list view keep their old contents.
                rLayoutHasLogin.setVisibility(View.GONE);
                lLayoutLogin.setVisibility(View.VISIBLE);
                if (messageFragment != null) {
                    messageFragment.showChatMsgPoint(false);
                    messageFragment.sendCastBroad();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stores one user's profile in UserDao under hxId. The name is userName when that is
     * non-empty, otherwise nickName. On success the list is refreshed so the row is redrawn,
     * unless that name equals uid.
     */
    public void getUserInfo2(final String uid) {
        UserRequest.getUserInfoFalse(getActivity(), uid, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Only dataSucceed acts; dataError and dataSucceedFlag0 leave UserDao untouched,
                // so the row keeps showing the id.
                GetUserInfo_Bean bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean user = bean.getRs();
                    String nickName;
                    if (user.getUserName() == null || user.getUserName().equals("")) {
                        nickName = user.getNickName();
                    } else {
                        nickName = user.getUserName();
                    }
                    UserDao dao = new UserDao(getActivity());
                    EaseUser user1 = new EaseUser(user.getHxId());
                    user1.setNickname(nickName);
                    user1.setAvatar(user.getHeaderImg());
                    dao.saveContact(user1);
                    // This check also prevents a loop: dosSetNickName fetches whenever the stored
                    // name equals the id, so refreshing after saving such a name would fetch again
                    // on every redraw.
                    if (!uid.equals(nickName))
                        refresh();
                }
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }

    /**
     * Coalesces requests: while a MSG_REFRESH is still queued, further calls do nothing, so three
     * calls before the handler runs produce one reload. Once the message is handled it leaves the
     * queue, and the next call can queue another.
     */
    public void refresh() {
        if (chatHandler != null && !chatHandler.hasMessages(MSG_REFRESH)) {
            chatHandler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * Handed to conversationListView.init; initView points it at avatarAndNickNameSetListener
     * before that call.
     */
    private EaseConversationAdapter.SetAvatarListner setAvatarListner;  //头像监听

    /**
     * Posted by ChatHandler for MSG_REFRESH; the weak reference lets a collected fragment be
     * skipped instead of kept alive by the queue.
     */
    protected static class ConverRunnable implements Runnable {
        private WeakReference<ChatListFragment> reference;

        private ConverRunnable(ChatListFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            if (reference != null && reference.get() != null) {
                reference.get().AsyncLoadConversationList();
            }
        }
    }

    /**
     * Runs on the looper of the thread that constructs it in initView and handles both the reload
     * request and the apply-list message. The fragment is held weakly so queued messages do not
     * keep it reachable, and messages that arrive after it is collected are dropped.
     */
    static class ChatHandler extends Handler {
        private WeakReference<ChatListFragment> reference;

        private ChatHandler(ChatListFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatListFragment fragment = reference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 0:
                        // In this class what 0 is sent only by AsyncLoadConversationList, with a
                        // List<EMConversation> as obj.
                        List<EMConversation> conversations = (List<EMConversation>) msg.obj;
                        if (conversations.size() > 0) {
                            if (fragment.llNoMsg != null)
                                fragment.llNoMsg.setVisibility(View.GONE);
                            if (fragment.conversationListView != null) {
                                fragment.conversationListView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (fragment.llNoMsg != null)
                                fragment.llNoMsg.setVisibility(View.VISIBLE);
                            if (fragment.conversationListView != null) {
                                fragment.conversationListView.setVisibility(View.GONE);
                            }
                            if (fragment.messageFragment != null) {
                                fragment.messageFragment.showChatMsgPoint(false);
                            }
                        }
                        // Cleared and refilled in place, so the list instance given to
                        // conversationListView.init holds the new contents before the view's
                        // refresh is called.
                        fragment.conversationList.clear();
                        fragment.conversationList.addAll(conversations);
                        if (fragment.conversationListView != null)
                            fragment.conversationListView.refresh();
                        break;

                    case MSG_REFRESH: {
                        // Defers the rebuild to a ConverRunnable posted on this same handler; it
                        // runs after messages already queued and then sends what 0 back.
                        post(new ChatListFragment.ConverRunnable(fragment));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Fetches the contact list. When it has at least one entry, the raw JSON is cached through
     * UserInfoManager for onResume, and each contact is saved to UserDao with its hxId, nickname
     * and header image. Empty or failed replies change nothing, needRefresh is only passed through
     * to UserRequest, and the list view is not refreshed here.
     */
    public void getHXUser(String userId, boolean needRefresh) {
        UserRequest.getHXUser(getActivity(), userId, needRefresh, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ContactList_Bean contactListBean = new Gson().fromJson(result, ContactList_Bean.class);
                if (contactListBean != null && contactListBean.getRs() != null && contactListBean.getRs().size() != 0) {
                    UserInfoManager.getInstance(getActivity()).setFriendList(result);
                    List<ContactList_Bean.RsBean> rs = contactListBean.getRs();
                    if (rs == null || rs.size() <= 0) {
                        return;
                    }
                    UserDao dao = new UserDao(getActivity());
                    for (ContactList_Bean.RsBean bean : rs) {
                        EaseUser user = new EaseUser(bean.getHxId());
                        user.setNickname(bean.getNickName());
                        user.setAvatar(bean.getHeaderImg());
                        dao.saveContact(user);
                    }
                }
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }

    public void setSetAvatarListner(EaseConversationAdapter.SetAvatarListner setAvatarListner) {
        this.setAvatarListner = setAvatarListner;
    }

    /**
     * Created in initView; it serves both as the listener given to init and as the adapter's.
     */
    AvatarAndNickNameSetListener avatarAndNickNameSetListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class and fills the @Bind fields through
        // ChatListFragment$$ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Called per row with the conversation's username. Each call opens a new UserDao and reads
     * that user's stored contact, so names and avatars reflect whatever getHXUser, onResume or
     * getUserInfo2 last saved.
     */
    private class AvatarAndNickNameSetListener implements EaseConversationAdapter.SetAvatarListner {

        @Override
        public void doSetAvatar(String username, ImageView imageView) {
            UserDao userDao = new UserDao(getActivity());
            EaseUser user = userDao.getOneContact(username);
            // The fixed id "23" always gets the ic_project_notice mipmap, whatever the stored
            // contact holds.
            if (username.equals("23")) {
                Glide.with(context).load(R.mipmap.ic_project_notice).into(imageView);
                return;
            }
            // Glide loads a non-empty avatar string; a missing contact or an empty avatar falls
            // back to the bg_defult_heanimg drawable.
            if (user != null) {
                if (user.getAvatar() != null && !user.getAvatar().equals("")) {

                    Log.i("huang", "doSetAvatar_username:" + username);
                    Log.i("huang", "doSetAvatar_getAvatar:" + user.getAvatar());
                    Log.i("huang", "doSetAvatar_getNickname:" + user.getNickname());

                    Glide.with(context).load(user.getAvatar()).into(imageView);
                } else
                    Glide.with(context).load(R.drawable.bg_defult_heanimg).into(imageView);
            } else {
                Glide.with(context).load(R.drawable.bg_defult_heanimg).into(imageView);
            }
        }

        @Override
        public void dosSetNickName(String username, TextView textView) {
            UserDao userDao = new UserDao(getActivity());
            EaseUser user = userDao.getOneContact(username);
            // The fixed id "23" gets a label set in code and skips the stored name.
            if (username.equals("23")) {
                textView.setText("项目通知");
                return;
            }

            // A missing contact or an empty nickname shows the raw id without requesting a
            // profile, so only stored entries whose name equals the id trigger getUserInfo2.
            if (user != null) {
                if (user.getNickname() != null && !user.getNickname().equals("")) {
                    Log.i("huang", "dosSetNickName_username:" + username);
                    Log.i("huang", "dosSetNickName_getAvatar:" + user.getAvatar());
                    Log.i("huang", "dosSetNickName_getNickname:" + user.getNickname());

                    // When the stored nickname equals the id, the id is shown and the profile is
                    // fetched. The save in getUserInfo2 triggers refresh when the name changed,
                    // which redraws the row.
                    if (username != null) {
                        if (username.equals(user.getNickname())) {
                            textView.setText(username);
                            getUserInfo2(username);
                        } else
                            textView.setText(user.getNickname());
                    }
                } else
                    textView.setText(username);
            } else {
                textView.setText(username);
            }
        }
    }

    /**
     * Listens for the RefreshConversationAvatar action and reloads only while the list view is
     * bound.
     */
    public class RefreshConversationAvatarBrodCaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("RefreshConversationAvatar")) {
                    if (conversationListView != null)
                        refresh();
                }
            }
        }
    }

    RefreshConversationAvatarBrodCaseReceiver refreshConversationAvatarBrodCaseReceiver;


    @Override
    public void onDestroyView() {
        // Teardown mirrors initView: views are unbound, the EventBus subscription ends, pending
        // refresh messages and ConverRunnables are dropped, and the receiver is unregistered.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Passing null removes every queued message and callback, so no reload runs against this
        // view after it is gone.
        chatHandler.removeCallbacksAndMessages(null);
        if (refreshConversationAvatarBrodCaseReceiver != null) {
            getActivity().unregisterReceiver(refreshConversationAvatarBrodCaseReceiver);
        }
    }
}

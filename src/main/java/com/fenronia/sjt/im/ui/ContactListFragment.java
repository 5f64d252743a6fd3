/*
 * Builds the contact screen in code: a ListView whose header holds one row per pending friend
 * request, and whose items are friend names. On view creation it fetches the first page of
 * requests. Accepting a request removes its row and refetches friends; refusing only removes the
 * row. contactList and the adapter are kept in the same order, so a tapped item maps back to its
 * contact and opens ChatActivity.
 */
package com.fenronia.sjt.im.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.sjt.bean.ApplyFriendBean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ContactList_Bean;
import com.fenronia.sjt.config.ReceiverActionConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：列表头部是收到的好友申请（接受/拒绝），下面是服务端的好友列表，点击进入聊天；
 * 删除好友后收到 RefreshContactList 重新获取
 */
public class ContactListFragment extends Fragment {
    private ListView listView;
    private LinearLayout requestsView;
    private ArrayAdapter<String> adapter;
    /**
     * Parsed contacts in adapter order; item clicks index into this list after subtracting the
     * header.
     */
    private List<ContactList_Bean.RsBean> contactList = new ArrayList<>();
    private RefreshContactListReceiver refreshContactListReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        requestsView = new LinearLayout(inflater.getContext());
        requestsView.setOrientation(LinearLayout.VERTICAL);
        // On older Android versions the header must be added before setAdapter. isSelectable false
        // keeps taps on request rows from reaching the item listener.
        listView.addHeaderView(requestsView, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header: with one header, position 1 maps to contactList
                // index 0.
                ContactList_Bean.RsBean contact = contactList.get(position - listView.getHeaderViewsCount());
                // ChatActivity receives the friend's hxId, nickname and avatar under the keys
                // userId, nickName and headimg.
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", contact.getHxId())
                        .putExtra("nickName", contact.getNickName()).putExtra("headimg", contact.getHeaderImg()));
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshContactListReceiver = new RefreshContactListReceiver();
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        getActivity().registerReceiver(refreshContactListReceiver, new IntentFilter(ReceiverActionConfig.RefreshContactList));
        // 先显示缓存的好友列表，没有缓存再向服务端获取
        String friendList = UserInfoManager.getInstance(getActivity()).getFriendList();
        if (!TextUtils.isEmpty(friendList)) {
            showContacts(friendList);
        } else {
            getHXUser();
        }
        // Requests are fetched on every view creation, whether or not a friend cache exists.
        getInteractiveList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pair with the registration in onViewCreated; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(refreshContactListReceiver);
    }

    private void getHXUser() {
        // The reply replaces the cached friend list, so later view creations show it without a
        // request.
        UserRequest.getHXUser(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // If the reply arrives after the fragment has detached, getActivity is null and
                // the result is dropped, cache included.
                if (getActivity() == null) {
                    return;
                }
                UserInfoManager.getInstance(getActivity()).setFriendList(result);
                showContacts(result);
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
     * 收到的好友申请（第一页）
     */
    private void getInteractiveList() {
        // Only page 1, with a page size of 20, is requested.
        UserRequest.UserInteractiveList(getActivity(), 1, 20, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // If rs or the request list is missing, any existing request rows stay in place.
                ApplyFriendBean bean = new Gson().fromJson(result, ApplyFriendBean.class);
                if (getActivity() == null || bean == null || bean.getRs() == null || bean.getRs().getUserInteractiveList() == null) {
                    return;
                }
                // Old rows are cleared only once a usable list arrives. An empty list empties the
                // header, while a reply without a list leaves it as it was.
                requestsView.removeAllViews();
                for (ApplyFriendBean.RsBean.UserInteractiveListBean item : bean.getRs().getUserInteractiveList()) {
                    addRequestRow(item);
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
     * 一条申请：接受成功后加为好友并刷新好友列表，拒绝成功后移除；服务端未通过时提示其原因
     */
    private void addRequestRow(ApplyFriendBean.RsBean.UserInteractiveListBean item) {
        final Context context = getActivity();
        // Concatenating with an empty string turns the sender id into a String: 42 becomes "42".
        final String senderId = "" + item.getSendUserID();
        // row is final, so the accept and refuse callbacks can remove exactly this row from
        // requestsView.
        final LinearLayout row = new LinearLayout(context);
        TextView tvRequest = new TextView(context);
        tvRequest.setText(item.getSendUserName() + "：" + item.getInteractiveMsg());
        row.addView(tvRequest, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button btnAccept = new Button(context);
        btnAccept.setText("接受");
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the current user's id and the sender's id. The row stays
                // until a success reply removes it.
                UserRequest.addContact(context, UserInfoManager.getInstance(context).getUserId(), senderId, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        requestsView.removeView(row);
                        // getHXUser also rewrites the cached friend list, so the new friend still
                        // appears after the view is recreated.
                        getHXUser();
                    }

                    @Override
                    public void dataError(String result) {
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        showMsg(result);
                    }
                });
            }
        });
        row.addView(btnAccept);
        Button btnRefuse = new Button(context);
        btnRefuse.setText("拒绝");
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing needs only the sender id, and unlike accepting it does not refetch the
                // friend list.
                UserRequest.UnAcceptHXFriend(context, senderId, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        requestsView.removeView(row);
                    }

                    @Override
                    public void dataError(String result) {
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        showMsg(result);
                    }
                });
            }
        });
        row.addView(btnRefuse);
        requestsView.addView(row);
    }

    /**
     * 提示服务端未通过的原因
     */
    private void showMsg(String result) {
        // A reply without a msg shows nothing.
        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
        if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
            ToastUtils.showBottomToast(commonBean.getMsg());
        }
    }

    private void showContacts(String json) {
        // contactList is cleared even when the reply has no rs, so such a reply empties the list
        // instead of keeping stale contacts.
        ContactList_Bean bean = new Gson().fromJson(json, ContactList_Bean.class);
        contactList.clear();
        if (bean != null && bean.getRs() != null) {
            contactList.addAll(bean.getRs());
        }
        List<String> names = new ArrayList<>();
        for (ContactList_Bean.RsBean contact : contactList) {
            // Falls back to hxId when the nickname is empty: nickname "" with hxId "u1" shows
            // "u1". names stays index-aligned with contactList.
            names.add(TextUtils.isEmpty(contact.getNickName()) ? contact.getHxId() : contact.getNickName());
        }
        // With ArrayAdapter's default notify-on-change, clear and addAll each refresh the
        // ListView, which ends up showing exactly names.
        adapter.clear();
        adapter.addAll(names);
    }

    class RefreshContactListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any RefreshContactList broadcast refetches friends and updates the cache; the
            // request rows are left untouched.
            getHXUser();
        }
    }
}

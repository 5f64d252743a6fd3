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
import android.widget.ListView;

import com.fenronia.sjt.bean.ContactList_Bean;
import com.fenronia.sjt.config.ReceiverActionConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：服务端的好友列表，点击进入聊天；删除好友后收到 RefreshContactList 重新获取
 */
public class ContactListFragment extends Fragment {
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private List<ContactList_Bean.RsBean> contactList = new ArrayList<>();
    private RefreshContactListReceiver refreshContactListReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactList_Bean.RsBean contact = contactList.get(position);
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
        getActivity().registerReceiver(refreshContactListReceiver, new IntentFilter(ReceiverActionConfig.RefreshContactList));
        // 先显示缓存的好友列表，没有缓存再向服务端获取
        String friendList = UserInfoManager.getInstance(getActivity()).getFriendList();
        if (!TextUtils.isEmpty(friendList)) {
            showContacts(friendList);
        } else {
            getHXUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(refreshContactListReceiver);
    }

    private void getHXUser() {
        UserRequest.getHXUser(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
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

    private void showContacts(String json) {
        ContactList_Bean bean = new Gson().fromJson(json, ContactList_Bean.class);
        contactList.clear();
        if (bean != null && bean.getRs() != null) {
            contactList.addAll(bean.getRs());
        }
        List<String> names = new ArrayList<>();
        for (ContactList_Bean.RsBean contact : contactList) {
            names.add(TextUtils.isEmpty(contact.getNickName()) ? contact.getHxId() : contact.getNickName());
        }
        adapter.clear();
        adapter.addAll(names);
    }

    class RefreshContactListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getHXUser();
        }
    }
}

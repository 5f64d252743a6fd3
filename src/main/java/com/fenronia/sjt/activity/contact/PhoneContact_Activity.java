/*
 * Shows the phone's address book as a sorted contact list, marking which numbers belong to app
 * users. initData reads the local contacts and posts their phone numbers to the server.
 * phoneContact merges the reply into those same local beans by phone number, then setContactList
 * turns them into ContactUser rows, sorts them and installs the adapter. Row buttons either send
 * an IM friend request or, through inviteContact, an invitation. The loading view created in
 * initView is shared by the request for its loading, empty and error states, and their retry
 * clicks run the request again.
 */
package com.fenronia.sjt.activity.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.PhoneContact_Bean;
import com.fenronia.sjt.config.UrlConfig;
import com.fenronia.sjt.global.MyApplication;
import com.fenronia.sjt.im.DemoHelper;
import com.fenronia.sjt.im.ImHelp;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.GetPhoneNumberFromMobile;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import ershu.contactlistviewlibrary.adapter.ContactList_Adapter;
import ershu.contactlistviewlibrary.dimian.ContactUser;
import ershu.contactlistviewlibrary.widget.ContactListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通讯录联系人列表
 * PhoneContact_Activity.java
 */
public class PhoneContact_Activity extends BaseActivity {
    /**
     * Set by the generated ViewBinder's bind and cleared to null by its unbind.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.contact_list)
    ContactListView contactList;
    /**
     * Filled from the device in initData; phoneContact then writes server fields into these same
     * beans, so it ends up holding both local names and server data.
     */
    List<PhoneContact_Bean.RsBean> phoneNumberFromMobile;//获取的手机通讯录
    /**
     * Reply list from the server; it is only read while merging into phoneNumberFromMobile.
     */
    List<PhoneContact_Bean.RsBean> phoneContact_beanRs;//解析的服务器返回数据
    ContactList_Adapter contactList_adapter;

    @Override
    protected int getView() {
        return R.layout.activity_phone_contact_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("手机联系人");

        // Starts empty so the field is non-null before initData replaces it with the device
        // contacts.
        phoneNumberFromMobile=new ArrayList<PhoneContact_Bean.RsBean>();

        // phoneContact calls showLoading on this without a null check, so it must be created
        // before the request in initData starts.
        mLoadHelpView = new LoadHelpView(contactList);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        //获取手机通讯录内容
        phoneNumberFromMobile =GetPhoneNumberFromMobile.getPhoneNumberFromMobile(context);
        //把通讯录内的电话号码转为array
        JSONArray key_list=new JSONArray();
        // Only phone numbers go to the server, in contact order; duplicate numbers are sent as
        // many times as they appear.
        for (PhoneContact_Bean.RsBean bean:phoneNumberFromMobile){
            key_list.put(bean.getPhone());
        }
        //通讯录内的人是否是注册用户
        phoneContact(UserInfoManager.getInstance(context).getUserId(),key_list);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 展示通讯录
     * @param phoneNumberFromMobile
     */
    private void setContactList(List<PhoneContact_Bean.RsBean> phoneNumberFromMobile) {
        List<ContactUser> contactListData=new ArrayList<ContactUser>();
        //转换为ContactUser
        for (PhoneContact_Bean.RsBean bean:phoneNumberFromMobile){
            // Each bean becomes one row; the server values are turned into strings by
            // concatenation, so a null becomes the text "null".
            ContactUser easeUser=new ContactUser();
            //头像
            easeUser.setAvatar(bean.getImg_url());
            //名字
            if(bean.getUserName()!=null&&!bean.getUserName().equals(""))
            easeUser.setUserName(bean.getUserName());
            else
            easeUser.setUserName(bean.getContactName());
            //联系人名字
            easeUser.setContactName(bean.getContactName());
            //性别
            easeUser.setGender(bean.getGender());
            //是否是用户
            easeUser.setIsAppUser(""+bean.getIsAppUser());
            //电话号码
            easeUser.setPhoneNumber(bean.getPhone());
            //状态
            easeUser.setStatus(""+bean.getStatus());
            //用户ID
            easeUser.setUserID(""+bean.getUserID());

            // The list holds one row per merged contact, unsorted until the sort below.
            contactListData.add(easeUser);
        }
        //按照首字母拍下序~
        Collections.sort(contactListData, new Comparator<ContactUser>() {
            @Override
            public int compare(ContactUser lhs, ContactUser rhs) {
                // Rows are grouped by initial letter and then ordered by user name; for example
                // "Bob" and "Ann" with the same initial give Ann first.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getUserName().compareTo(rhs.getUserName());
                } else {
                    // The "#" group is forced to the end: a lhs of "#" against "A" returns 1 and
                    // is placed after it, whatever the plain string order would be.
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }
            }
        });
        // The adapter is given a copy of the sorted rows, while setAdapter below receives the
        // original list, so the two are separate list objects with the same order.
        contactList_adapter=new ContactList_Adapter(context, 0, new ArrayList<ContactUser>(contactListData), new ContactList_Adapter.SetImagListner() {
            @Override
            public void setImag(String item_contact_user_header, ImageView ivItemContactUserHeader) {
                MyApplication.getApp().getImagerLoader().displayImage(item_contact_user_header, ivItemContactUserHeader, MyApplication.getApp().getOptions());
            }
        });

        //添加
        contactList_adapter.setAddContactClickListner(new ContactList_Adapter.AddContactClickListner() {
            @Override
            public void addClick(String add_status,String phoneNumber, String userID) {
                // Only the two button labels add and invite are handled; any other status does
                // nothing.
                if(add_status.equals("添加")){
                    // Checks run in order: the current user's own ID is refused first, then IDs
                    // already keyed in the IM contact map, and only then is a request sent.
                    if(UserInfoManager.getInstance(context).getUserId().equals(userID)){
                        ToastUtils.showBottomToast("不能添加自己为好友");
                    }else if(DemoHelper.getInstance().getContactList().containsKey(userID)){
                        ToastUtils.showBottomToast("已经是好友啦！");
                    }else
                    {
                        // Sends the friend request with a fixed greeting; both callbacks are
                        // empty, so the user gets no feedback on its outcome.
                        ImHelp.addContact(context,""+userID,"加个好友好不好",new ImHelp.AddContactListener(){

                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }else if(add_status.equals("邀请")){
                    inviteContact(phoneNumber,userID);
                }

            }
        });

        // Passes the adapter together with the sorted rows to the list view.
        contactList.setAdapter(contactList_adapter, contactListData);
    }

    /**
     * 判断手机联系人状态
     * @param user_id
     * @param key_list
     */
    private void phoneContact(String user_id, final JSONArray key_list) {
        // Shows the loading state; onSuccess and onFailure below each replace it.
        mLoadHelpView.showLoading("");
        String url= UrlConfig.ServerIP+"/Contact/GetContactsInfo";
        JSONObject jsonObject=new JSONObject();
        StringEntity entity=null;
        try {
            // The user ID is RSA-encrypted with the public key; type "2" and the phone array
            // complete the JSON body.
            jsonObject.put("userId", MyRsaUtils.encryptByPublic(user_id));

            jsonObject.put("type", "2");
            jsonObject.put("key_list", key_list);
            // If building the body throws, the stack trace is printed and entity stays null when
            // the post is made.
            entity=new StringEntity(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClient client=new AsyncHttpClient();
        client.post(context, url, entity, "application/json", new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                if (mLoadHelpView != null)
                    mLoadHelpView.dismiss();
                // Gson maps the whole reply; a missing or null rs list falls into the empty branch
                // below.
                PhoneContact_Bean phoneContact_bean=new Gson().fromJson(response.toString(),PhoneContact_Bean.class);
                if(phoneContact_bean!=null&&phoneContact_bean.getRs()!=null){
                    phoneContact_beanRs =phoneContact_bean.getRs();
                    // Every local contact is compared with every server entry by phone; when
                    // several entries share a number the last one wins. Local contact names are
                    // never overwritten.
                    for(PhoneContact_Bean.RsBean b1: phoneNumberFromMobile){
                        for(PhoneContact_Bean.RsBean b2: phoneContact_beanRs){
                            if(b1.getPhone().equals(b2.getPhone())){
                                b1.setGender(b2.getGender());
                                b1.setImg_url(b2.getImg_url());
                                b1.setStatus(b2.getStatus());
                                b1.setUserID(b2.getUserID());
                                b1.setIsAppUser(b2.getIsAppUser());
                            }
                        }
                    }
                    // Shows the merged local list, so contacts with no server match still appear
                    // with their unset server fields.
                    setContactList(phoneNumberFromMobile);
                }else{
                    if (mLoadHelpView != null)
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry takes the user ID fresh but reuses the captured key_list,
                                // which is why that parameter is final.
                                phoneContact(UserInfoManager.getInstance(context).getUserId(),key_list);
                            }
                        });
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                // A failed request shows the error state with the same retry as the empty case.
                if (mLoadHelpView != null)
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneContact(UserInfoManager.getInstance(context).getUserId(),key_list);
                        }
                    });
            }
        });
    }

    /**
     * 发送邀请
     */
    public void inviteContact(String phone, final String inviteUserId) {
        // The invited user ID is final because the callbacks below read it after the request
        // finishes.
        UserRequest.inviteContact(context, phone, inviteUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                ToastUtils.showBottomToast("发送成功");
                //邀请成功后，对方ID不为"0"时直接加好友
                if(!inviteUserId.equals("0")){
                    ImHelp.addContact(context,""+inviteUserId,"加个好友好不好",new ImHelp.AddContactListener(){

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
            }

            @Override
            public void dataError(String s) {
                // A failure only shows a toast; no friend request is sent.
                ToastUtils.showBottomToast("发送失败");
            }
            
            @Override
            public void dataSucceedFlag0(String s) {
              // On this reply a friend request is sent at once, with no toast and without the "0"
              // check used in dataSucceed.
              ImHelp.addContact(context,""+inviteUserId,"加个好友好不好",new ImHelp.AddContactListener(){
                  @Override
                  public void onSuccess() {
                  }
                  @Override
                  public void onError() {
                  }
              });
            }
        });
    }
}

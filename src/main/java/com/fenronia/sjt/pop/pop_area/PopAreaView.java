/*
 * Drops down a two-column picker: provinces on the left, the selected province's cities on the
 * right, with an optional row for the current located city. Province data comes from
 * CommonUtil.getCityData, with a "全国" province prepended at index 0. Tapping a province swaps in a
 * new city adapter whose list starts with a "全部" entry. Tapping a city sends province, city and
 * code through Callback and dismisses. When location is enabled, a permission request leads to the
 * last known position, which is reverse-geocoded off the main thread to fill the location row.
 * Attaching and detaching the content view drive Callback.onShow and onDismiss.
 */
package com.fenronia.sjt.pop.pop_area;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.CityJsonBean;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.NetWorkUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PopAreaView extends PopupWindow implements View.OnAttachStateChangeListener {
    /**
     * Every item tap dismisses the popup only inside its null check, so with no callback set the
     * taps do nothing.
     */
    public Callback mCallback;

    /**
     * 当前省份
     */
    private String currentProvinceStr = "";
    private ProvinceAreaAdapter provinceAreaAdapter;
    private CityAreaAdapter cityAreaAdapter;
    private PopHandler popHandler;
    private Context mContext;
    /**
     * Filled only by GetAddressTask.onPostExecute; until geocoding succeeds, a tap on the location
     * row reports empty strings.
     */
    private String provinceName = "";//省
    private String cityName = "";//城市
    /**
     * Positions in the province list index this list, including the "全国" entry at 0. The click
     * handler edits each province's C list in place.
     */
    private List<CityJsonBean.CitylistBean> provinceModels;
    private boolean isShowLocationCity = false;  //是否显示当前定位城市 true--显示  false--不显示
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Inflates pop_area with no parent, hence the lint suppression, at full width and content
     * height. The location flow also runs here when enabled, so together with
     * onViewAttachedToWindow it runs twice around the first show.
     */
    @SuppressLint("InflateParams")
    public PopAreaView(Context context, boolean isShowLocationCity) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_area, null), LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        this.mContext = context;
        this.isShowLocationCity = isShowLocationCity;
        popHandler = new PopHandler(PopAreaView.this);
        //获取当前定位
        if (isShowLocationCity) {
            setNeedPermission();
        }
        setAnimationStyle(R.style.popup_anim_style_alpha);
        // Popup background color
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside-touchable, focusable and a transparent background let an outside tap or the back
        // key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        View view = getContentView();
        // A tap on the root's own area dismisses the popup; child views with their own listeners
        // handle their taps first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        view.addOnAttachStateChangeListener(this);
        /** 当前定位城市*/
        final LinearLayout ll_location_city = (LinearLayout) view.findViewById(R.id.ll_location_city);
        ll_location_city.setVisibility(isShowLocationCity ? View.VISIBLE : View.GONE);
        ll_location_city.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mCallback != null) {
                    // The located names go out with an empty code, since the geocoder result
                    // carries no code from the city data.
                    mCallback.onItem(provinceName, cityName, "");
                    dismiss();
                }
            }
        });
        //省份列表
        final RecyclerView rvProvince = (RecyclerView) view.findViewById(R.id.recycler_city);
        //城市列表
        final RecyclerView mRvCity = (RecyclerView) view.findViewById(R.id.recycler_dist);

        // Each RecyclerView gets its own LayoutManager, because one manager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvProvince.setLayoutManager(llm);
        llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(llm);

        //获取全国省地级城市
        provinceModels = CommonUtil.getCityData(context, false);   //获取城市数据
        // With an empty list, neither adapter is created and no click handling is set up, so both
        // columns stay blank.
        if (provinceModels.size() > 0) {
            provinceAreaAdapter = new ProvinceAreaAdapter(provinceModels);
            rvProvince.setAdapter(provinceAreaAdapter);

            //第一条添加一个“全国”数据
            CityJsonBean.CitylistBean citylistBean = new CityJsonBean.CitylistBean();
            citylistBean.setP("全国");
            citylistBean.setCode("100000");
            CityJsonBean.CitylistBean.CBean cBean = new CityJsonBean.CitylistBean.CBean();
            cBean.setCode("100000");
            cBean.setN("全国");
            List<CityJsonBean.CitylistBean.CBean> cBeen = new ArrayList<>();
            cBeen.add(cBean);
            citylistBean.setC(cBeen);
            provinceModels.add(0, citylistBean);

            // Initially currentProvinceStr is still "", so tapping this entry reports ("", "全国",
            // the code set above).
            cityAreaAdapter = new CityAreaAdapter(provinceModels.get(0).getC());
            mRvCity.setAdapter(cityAreaAdapter);

            provinceAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    provinceAreaAdapter.notify(position);

                    // The remembered province name becomes the province argument of every later
                    // city callback.
                    currentProvinceStr = provinceModels.get(position).getP();
                    List<CityJsonBean.CitylistBean.CBean> cData = provinceModels.get(position).getC();
                    // For real provinces, a "全部" entry with the province's own code is put first.
                    // Any leading "全部" is removed beforehand because the list lives in
                    // provinceModels and persists between taps. Example: cities [A, B] become [全部,
                    // A, B] on the first tap and stay that way on the second. "全国" at position 0
                    // keeps its single entry.
                    if (position != 0) {
                        if (cData != null && cData.size() > 0 && cData.get(0).getN().equals("全部")) {
                            cData.remove(0);
                        }
                        CityJsonBean.CitylistBean.CBean cBean = new CityJsonBean.CitylistBean.CBean();
                        cBean.setCode(provinceModels.get(position).getCode());
                        cBean.setN("全部");
                        List<CityJsonBean.CitylistBean.CBean> cBeen = new ArrayList<>();
                        cBeen.add(cBean);
                        cData.add(0, cBean);
                    }

                    // A fresh adapter is made for every province tap, so its click listener has to
                    // be attached here each time.
                    cityAreaAdapter = new CityAreaAdapter(cData);

                    mRvCity.setAdapter(cityAreaAdapter);
                    cityAreaAdapter.setOnItemClickListener(null);
                    cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // For "全部" the province name stands in as the city, so tapping it
                            // under province P gives onItem(P, P, P's code).
                            CityJsonBean.CitylistBean.CBean cBean = (CityJsonBean.CitylistBean.CBean) adapter.getData().get(position);
                            if (mCallback != null) {
                                String cityName = cBean.getN();
                                if (cityName.equals("全部")) cityName = currentProvinceStr;
                                mCallback.onItem(currentProvinceStr, cityName, cBean.getCode());
                                dismiss();
                            }
                        }
                    });
                }
            });

            // Covers only the initial "全国" adapter; adapters created on province taps get their
            // own listener above.
            cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CityJsonBean.CitylistBean.CBean cBean = (CityJsonBean.CitylistBean.CBean) adapter.getData().get(position);
                    if (mCallback != null) {
                        String cityName = cBean.getN();
                        if (cityName.equals("全部")) cityName = currentProvinceStr;
                        mCallback.onItem(currentProvinceStr, cityName, cBean.getCode());
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * With permission granted and NetWorkUtil.isOPen true, the location is read at once. Otherwise
     * openGPS is called, and a background thread waits 5 seconds and then sends message 0, so
     * getLocation runs on the handler's thread. A denial or a settings redirect leaves the
     * location row unchanged.
     */
    private void setNeedPermission() {
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_LOCATION, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                if (NetWorkUtil.isOPen(mContext)) {
                    getLocation();
                } else {
                    NetWorkUtil.openGPS(mContext);
                    new Thread(new Runnable() {
                        @Override public void run() {
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            popHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }
            }

            @Override public void noPermission() {
            }

            @Override public void toSettingPage() {

            }
        });
    }

    //Rect(left, top, right, bottom)
    @Override public void showAsDropDown(View anchor) {
        //android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the height becomes the distance from the anchor's visible bottom to the
            // display bottom. For example, a 1920 px display with the anchor ending at 300 gives
            // 1620 px.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Runs each time the popup is shown, so the location is looked up again on every show.
     */
    @Override public void onViewAttachedToWindow(View v) {
        if (mCallback != null) mCallback.onShow();
        if (isShowLocationCity) {
            setNeedPermission();
        }
    }

    /**
     * Drops any location message still queued so that getLocation does not run for a closed popup.
     */
    @Override public void onViewDetachedFromWindow(View v) {
        if (mCallback != null) mCallback.onDismiss();
        if (popHandler != null) popHandler.removeCallbacksAndMessages(null);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Uses the Looper of the thread that constructed the popup and holds it only weakly, so a
     * queued message does not keep a discarded popup alive.
     */
    static class PopHandler extends Handler {
        private WeakReference<PopAreaView> reference;

        private PopHandler(PopAreaView popAreaView) {
            reference = new WeakReference<>(popAreaView);
        }

        @Override public void handleMessage(Message msg) {
            PopAreaView view = reference.get();
            if (view == null) return;
            switch (msg.what) {
                case 0:
                    view.getLocation();
                    break;
            }
        }
    }

    /**
     * Picks the best enabled provider for fine accuracy and low power without altitude or bearing,
     * and reads only its last known position. No updates are requested, so the result may be stale
     * or absent. With no provider, nothing happens.
     */
    private void getLocation() {
        //位置管理器
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);// 低功耗

        if (null != locationManager) {
            String provider = locationManager.getBestProvider(criteria, true);//获取最佳定位提供者
            if (null != provider) {
                try {
                    Location location = locationManager.getLastKnownLocation(provider); // 获取最近一次已知位置
                    // A SecurityException, thrown when the location permission is missing at call
                    // time, is caught, and the row keeps its text.
                    updateToNewLocation(location);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 反地理编码，异步加载，不能阻塞主线程
     */
    private void updateToNewLocation(Location providerLocation) {
        // getLastKnownLocation can return null when the provider has no fix yet; the row then
        // stays as it was.
        if (providerLocation == null) return;
        new GetAddressTask(PopAreaView.this).execute(providerLocation.getLatitude(), providerLocation.getLongitude());
    }

    /**
     * 因为Geocoder是同步方法，需要异步处理，涉及到Context、Activity引用可能造成内存泄露，所以使用静态内部类的弱引用
     */
    private static class GetAddressTask extends AsyncTask<Double, Integer, List<Address>> {
        /**
         * Holds the popup weakly so a slow Geocoder lookup does not keep a dismissed popup alive.
         */
        private WeakReference<PopAreaView> reference;

        private GetAddressTask(PopAreaView view) {
            reference = new WeakReference<>(view);
        }

        /**
         * Latitude arrives in doubles[0] and longitude in doubles[1], and at most one address is
         * requested. Any exception, such as an IOException when the geocoding service is
         * unreachable, yields null.
         */
        @Override protected List<Address> doInBackground(Double... doubles) {
            List<Address> addresses = null;
            try {
                PopAreaView view = reference.get();
                if (view != null) {
                    Geocoder geocoder = new Geocoder(view.mContext, Locale.getDefault());   //定位到地址
                    addresses = geocoder.getFromLocation(doubles[0], doubles[1], 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return addresses;
        }

        /**
         * Runs on the main thread. The first address's admin area and locality become provinceName
         * and cityName, and only the city is shown in tv_location_city.
         */
        @Override protected void onPostExecute(List<Address> addresses) {
            super.onPostExecute(addresses);
            if (addresses == null || addresses.size() == 0) return;
            Address address = addresses.get(0);
            PopAreaView view = reference.get();
            if (view != null) {
                view.provinceName = address.getAdminArea();
                view.cityName = address.getLocality();
                Log.d(view.mContext.getClass().getName(), "当前定位城市=====" + view.provinceName + view.cityName);
                final TextView tvLocationCity = (TextView) view.getContentView().findViewById(R.id.tv_location_city);
                tvLocationCity.setText(view.cityName);
            }
        }

    }

    /**
     * onShow and onDismiss follow the content view attaching to and detaching from the window;
     * onItem gets province, city and code.
     */
    public interface Callback {
        void onShow();

        void onDismiss();

        void onItem(String provinceName, String cityName, String code);
    }
}

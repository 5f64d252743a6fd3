/*
 * Bottom sheet with three linked wheels for province, city and district, loaded from
 * CommonUtil.getCityData. setUiBeforShow fills the wheels from the first province and its first
 * city, then wires the listeners. Turning the province wheel rebuilds the city and district
 * adapters and resets both to index 0; turning the city wheel rebuilds only the district adapter.
 * The lists data, cityModels and districtModels are shared by these listeners, the adapters and
 * the OK handler, which turns the current indexes back into names and codes for OnItemChoose. When
 * scrolling stops, setTextviewSize enlarges the centred label.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.CityJsonBean;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.widget.wheel.OnWheelChangedListener;
import com.fenronia.sjt.widget.wheel.OnWheelScrollListener;
import com.fenronia.sjt.widget.wheel.WheelView;
import com.fenronia.sjt.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CityChooseDialog extends BottomBaseDialog<CityChooseDialog> {
    WheelView mWheelViewProvince, mWheelViewCity, mWheelViewDist;
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    DistAdapter distAdapter;
    /**
     * Province list, replaced in setUiBeforShow. While it is empty, the OK button reports nothing.
     */
    List<CityJsonBean.CitylistBean> data = new ArrayList<CityJsonBean.CitylistBean>();
    /**
     * Cities of the province now on the province wheel. The city wheel's adapter wraps this same
     * list.
     */
    List<CityJsonBean.CitylistBean.CBean> cityModels = new ArrayList<CityJsonBean.CitylistBean.CBean>();
    /**
     * Districts of the city now on the city wheel. This is an empty list when the chosen province
     * has no cities.
     */
    List<CityJsonBean.CitylistBean.CBean.ABean> districtModels = new ArrayList<CityJsonBean.CitylistBean.CBean.ABean>();
    /**
     * When false the district wheel is hidden, but its adapter is still filled and the OK handler
     * still reports its entry.
     */
    private boolean showDist = true;
    /**
     * Passed straight to CommonUtil.getCityData.
     */
    private boolean isContainAll = false;//是否包含出全 3个选项

    public CityChooseDialog(Context context, boolean showDist, boolean isContainAll) {
        super(context);
        this.showDist = showDist;
        this.isContainAll = isContainAll;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_city_bottom, null);
        mWheelViewProvince = (WheelView) inflate.findViewById(R.id.wheelProvince);
        mWheelViewCity = (WheelView) inflate.findViewById(R.id.wheelCity);
        mWheelViewDist = (WheelView) inflate.findViewById(R.id.wheelDist);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported unless a listener is set and province data is loaded; the
                // sheet closes either way.
                if (onItemChoose != null && data != null && data.size() > 0) {
                    // All three wheels are read even when the district wheel is hidden. A wheel
                    // with no entry at its current index gives an empty name and code.
                    int cityIndex = mWheelViewCity.getCurrentItem();
                    int distIndex = mWheelViewDist.getCurrentItem();
                    boolean hasCity = cityIndex >= 0 && cityIndex < cityModels.size();
                    boolean hasDist = distIndex >= 0 && distIndex < districtModels.size();
                    // The province index is used without a bounds check. This relies on the
                    // province wheel's adapter wrapping this same data list, as setUiBeforShow
                    // sets it up.
                    String province = data.get(mWheelViewProvince.getCurrentItem()).getP();
                    String provinceCode = data.get(mWheelViewProvince.getCurrentItem()).getCode();
                    String city = hasCity ? cityModels.get(cityIndex).getN() : "";
                    String cityCode = hasCity ? cityModels.get(cityIndex).getCode() : "";
                    String dist = hasDist ? districtModels.get(distIndex).getS() : "";
                    String distCode = hasDist ? districtModels.get(distIndex).getCode() : "";
                    onItemChoose.onItemChoose(province, city, dist, provinceCode, cityCode, distCode);
                }
                dismiss();
            }
        });
        if (!showDist) {
            mWheelViewDist.setVisibility(View.GONE);
        }
        return inflate;
    }

    /**
     * Uses the three wheels found in onCreateView, so that method must have run first. A null or
     * empty result from getCityData leaves every wheel without an adapter.
     */
    @Override
    public void setUiBeforShow() {
        data = CommonUtil.getCityData(mContext, isContainAll);
        if (data == null || data.size() == 0) return;
        // The trailing 0, 16 and 14 are the adapter's starting index and its larger and smaller
        // text sizes, the same 16 and 14 that setTextviewSize applies.
        provinceAdapter = new ProvinceAdapter(mContext, data, 0, 16, 14);
        mWheelViewProvince.setVisibleItems(5);
        mWheelViewProvince.setViewAdapter(provinceAdapter);

        cityModels = data.get(0).getC();
        cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
        mWheelViewCity.setVisibleItems(5);
        mWheelViewCity.setViewAdapter(cityAdapter);

        // Expects the first province to list at least one city, since index 0 of its cities is
        // read without a check.
        districtModels = data.get(0).getC().get(0).getA();
        distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
        mWheelViewDist.setVisibleItems(5);
        mWheelViewDist.setViewAdapter(distAdapter);

        mWheelViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // If the new index is past the end of data, the city wheel keeps its old adapter
                // and the district wheel below is rebuilt from the old city list.
                if (data.size() > newValue) {
                    cityModels = data.get(newValue).getC();
                    cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
                    mWheelViewCity.setVisibleItems(5);
                    mWheelViewCity.setViewAdapter(cityAdapter);
                    mWheelViewCity.setCurrentItem(0);
                }

                // Both branches reset the district wheel. A province without cities gets an empty
                // district list, so the OK handler reports empty city and district fields.
                if (cityModels.size() > 0) {
                    districtModels = cityModels.get(0).getA();
                    distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                    mWheelViewDist.setVisibleItems(5);
                    mWheelViewDist.setViewAdapter(distAdapter);
                    mWheelViewDist.setCurrentItem(0);
                } else {
                    districtModels = new ArrayList<CityJsonBean.CitylistBean.CBean.ABean>();
                    distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                    mWheelViewDist.setVisibleItems(5);
                    mWheelViewDist.setViewAdapter(distAdapter);
                    mWheelViewDist.setCurrentItem(0);
                }

            }
        });

        mWheelViewProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Marks the label now centred on the province wheel; the city and district wheels
                // below repeat the same pattern.
                String currentText1 = (String) provinceAdapter.getItemText(wheel.getCurrentItem());

                setTextviewSize(currentText1, provinceAdapter);
            }
        });
        mWheelViewCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue indexes cityModels. When the province changed, the province listener
                // has just replaced that list with the new province's cities.
                districtModels = cityModels.get(newValue).getA();
                distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                mWheelViewDist.setVisibleItems(5);
                mWheelViewDist.setViewAdapter(distAdapter);
                mWheelViewDist.setCurrentItem(0);
            }
        });

        mWheelViewCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());

                setTextviewSize(currentText, cityAdapter);
            }
        });

        mWheelViewDist.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) distAdapter.getItemText(wheel.getCurrentItem());

                setTextviewSize(currentText, distAdapter);
            }
        });
    }

    /**
     * Matches labels by text: every cached label whose text equals the current item's gets size 16
     * and all others get 14, so two entries with the same name would both be enlarged. Example:
     * with labels A, B and C cached and B current, B gets 16 while A and C get 14.
     */
    public void setTextviewSize(String curriteItemText, AbstractWheelTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(16);
            } else {
                textvew.setTextSize(14);
            }
        }
    }

    /**
     * DistAdapter, CityAdapter and ProvinceAdapter differ only in the list they wrap and the
     * getter used for the label: getS, getN and getP.
     */
    private class DistAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean.CBean.ABean> list;

        protected DistAdapter(Context context, List<CityJsonBean.CitylistBean.CBean.ABean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, NO_RESOURCE, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An index at or past the end yields an empty label instead of an exception. Appending
            // an empty string turns a null name into the text null.
            if (index >= list.size()) {
                return "";
            }
            return list.get(index).getS() + "";
        }
    }

    private class CityAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean.CBean> list;


        protected CityAdapter(Context context, List<CityJsonBean.CitylistBean.CBean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, NO_RESOURCE, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {

            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (index >= list.size()) {
                return "";
            }
            return list.get(index).getN() + "";
        }
    }

    private class ProvinceAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean> list;

        protected ProvinceAdapter(Context context, List<CityJsonBean.CitylistBean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, NO_RESOURCE, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {

            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (index >= list.size()) {
                return "";
            }
            return list.get(index).getP() + "";
        }
    }


    /**
     * Names and codes arrive in province, city, district order. City and district values are empty
     * strings when their wheel had no entry at its index.
     */
    public interface OnItemChoose {
        void onItemChoose(String province, String city, String distrinceName, String provinceCode, String cityCode, String distrinceCode);
    }

    public OnItemChoose onItemChoose;

    public void setOnItemChoose(OnItemChoose onItemChoose) {
        this.onItemChoose = onItemChoose;
    }

}

package com.fenronia.sjt.module.recruitment;

import com.fenronia.sjt.base.BaseView;

/**
 * Contract for recruitment requests. View lists the operations a presenter carries out.
 */
public interface RecruitContract {

    interface View extends BaseView {

        /**
         *
         * @param id  招聘信息id
         * @param title  招聘标题
         * @param wage  薪水
         * @param workTime  工作时间
         * @param education  学历
         * @param workingEX  工作经验
         * @param age   年龄
         * @param introduction  简介
         * @param welfare   福利
         * @param number  编号
         * @param sex 性别
         * @param stage 就读阶段
         * @param endorsingState  加盟状态
         * @param position  岗位类型
         * @param isUrgent   是否加急
         * @param startTime 结算范围开始时间
         * @param endTime  结算范围结束时间
         * @param invoice  发票
         */
        void publishRecruit(int id,
                            String title,
                            String wage,
                            String workTime,
                            String education,
                            int workingEX,
                            int age,
                            String introduction,
                            String welfare,
                            int number,
                            int sex,
                            int stage,
                            int endorsingState,
                            int position,
                            int isUrgent,
                            String startTime,
                            String endTime,
                            String invoice);

        /**
         * The position ID and user ID are both passed as strings to the detail request.
         */
        void getPositionDetail(String id,String useid);

    }

}

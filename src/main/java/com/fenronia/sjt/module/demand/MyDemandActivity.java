package com.fenronia.sjt.module.demand;

import com.fenronia.sjt.module.mydemand.DesignOrProcureDemandListActivity;

/**
 * 我的需求：发布需求后进入的需求列表，即“我的”里的需求列表页（默认显示设计需求）
 */
public class MyDemandActivity extends DesignOrProcureDemandListActivity {
}

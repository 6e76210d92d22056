package com.prirara.kd;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.prirara.kd";
  public static final String BUILD_TYPE = "release";
  public static final String account_label = "Android";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.09.23";
  public static final String config_sync002_account_type = "com.xjh.aititi.sync002";
  public static final String config_sync002_authority = "com.xjh.aititi.sync002";
  public static final String config_sync003_account_type = "com.xjh.aititi.sync003";
  public static final String config_sync003_authority = "com.xjh.aititi.sync003";
  public static final String sync_account_name = "com.xjh.aititi.account";
  public static final String sync_account_type = "com.xjh.aititi.account";
  public static final String sync_app_label = "爱题题";
  public static final String sync_app_name = "aititi";
  public static final String sync_app_package_name = "com.xjh.aititi";
  public static final String sync_authority = "com.xjh.aititi.provider";
  public static final String sync_authority_content = "com.xjh.aititi.sync.content";
  public static final boolean CompilerOptimizeDebugFlag = false;
}

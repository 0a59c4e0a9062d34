/*
 * Holds two fixed string-key lists: exit-related names and remote-config key names.
 */
package com.google.ik_sdk.connect;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SdkConfigKeys {

    /**
     * listOf returns a read-only list. Because the field uses the raw List type, callers receive
     * the elements as Object.
     */
    public static final List exitKeys = CollectionsKt.listOf(new String[]{"exit", "exit_app", "back_app", "exit_dialog"});
    public static final List remoteConfigKeys = CollectionsKt.listOf(new String[]{"sdk_data_inter", "sdk_data_banner", "sdk_data_native", "sdk_data_reward", "sdk_data_open", "prod_data_inter", "prod_data_widget", "prod_data_reward", "prod_data_open", "sdk_data_ncl", "enable_loadingNCL", "other_pur_id", "other_sub_id", "cache_config", "sdk_data_first_config", "purchase_user_ignore", "update_app_config", "max_mediation_config", "key_cmp_request_enable"});

    /**
     * Only exitKeys has a getter; remoteConfigKeys is reached through its public field.
     */
    public static List getExitKeys() {
        return exitKeys;
    }
}

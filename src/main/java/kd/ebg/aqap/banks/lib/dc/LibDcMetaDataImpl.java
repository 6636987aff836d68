/*
 * Declares one bank version's metadata to the framework: transport settings, display names and
 * identifiers, login and supplementary basic-config fields, the service classes that implement its
 * operations, the fields that make a transaction detail unique, and its property config.
 * baseConfigInit and metaDataInit store values on the inherited template through setters. The
 * other overrides build and return a new list, map or config object on each call.
 */
package kd.ebg.aqap.banks.lib.dc;

import com.google.common.collect.Lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309001;
import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309020;
import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309012;
import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309013;
import kd.ebg.aqap.banks.lib.dc.services.payment.IESI309005;
import kd.ebg.aqap.banks.lib.dc.services.payment.IESI309006;
import kd.ebg.aqap.banks.lib.dc.services.payment.IESI309008;
import kd.ebg.aqap.banks.lib.dc.services.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.lib.dc.services.payment.batch.IESI309009;
import kd.ebg.aqap.banks.lib.dc.services.payment.batch.IESI309011;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class LibDcMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {
    /**
     * Key under which the customer-number login field is registered in getBankLoginBanksConfig.
     */
    public static final String USER_ID = "userid";

    /*
     * 基础信息初始化
     */
    @Override
    public void baseConfigInit() {
        setExchangeProtocol("HTTP");
        setTimeOut(3);
        setCharSet("UTF-8");
    }

    @Override
    public void metaDataInit() {
        // The display name and the description load the same resource key, so both show the same
        // text in each language.
        setBankName(ResManager.loadKDString("澳门国际银行", "LibDcMetaDataImpl_0", "ebg-aqap-banks-lib-dc", new Object[0]));
        setBankVersionID("LIB_DC");
        setBankShortName("LIB");
        setBankVersionName(ResManager.loadKDString("澳门国际银行直联版", "LibDcMetaDataImpl_1", "ebg-aqap-banks-lib-dc", new Object[0]));
        setDescription(ResManager.loadKDString("澳门国际银行", "LibDcMetaDataImpl_0", "ebg-aqap-banks-lib-dc", new Object[0]));
        // An empty list: this version declares no key names.
        setKeyNames(Lists.newArrayList());
    }

    @Override
    public List<BankLoginConfig> getBankLoginBanksConfig() {
        // A single login field, the bank-assigned customer number, stored under USER_ID with an
        // empty default; the two false flags go to the helper unchanged.
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig(
                    USER_ID,
                    new MultiLangEnumBridge("客户编号", "LibDcMetaDataImpl_2", "ebg-aqap-banks-lib-dc"),
                    new MultiLangEnumBridge("由银行提供。", "LibDcMetaDataImpl_3", "ebg-aqap-banks-lib-dc"),
                   "",false,false)
        );
    }

    @Override
    public List<BankLoginConfig> getBasicConfigSupplement() {
        // Two basic-config fields: the signature protocol, fixed to HTTP, read-only and hidden,
        // and the signature service port, defaulting to 4437 with no read-only or hidden call.
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig("signProtocol",
                        new MultiLangEnumBridge("签名协议", "LibDcMetaDataImpl_4", "ebg-aqap-banks-lib-dc"),"HTTP")
                        .set2ReadOnly().setHidden(true),
                BankLoginConfigUtil.getMlBankLoginConfig("signPort",
                        new MultiLangEnumBridge( "签名服务端口号。","LibDcMetaDataImpl_5", "ebg-aqap-banks-lib-dc"),"4437",false,false)
        );
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Service implementations registered for this version, taken from the balance, detail and
        // payment packages.
        return Lists.newArrayList(
                IESI309001.class,
                IESI309020.class,
                IESI309012.class,
                IESI309013.class,
                IESI309009.class,
                IESI309011.class,
                IESI309005.class,
                IESI309006.class,
                IESI309008.class,
                PretreatmentImpl.class
        );
    }

    /**
     * 指定唯一标识字段。
     */
    @Override
    public Map<String, String> getDetailUniqueRule() {
        // LinkedHashMap keeps insertion order, so the rule lists account number, transaction date
        // and then bank serial number, each compared as a string.
        Map<String, String> result = new LinkedHashMap<>(16);
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());
        result.put("tranDate", DetailUniqueTypeEnum.STRING.getType());
        result.put("bankSerialNo", DetailUniqueTypeEnum.STRING.getType());
        return result;
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        return new BankBusinessConfig();
    }

}

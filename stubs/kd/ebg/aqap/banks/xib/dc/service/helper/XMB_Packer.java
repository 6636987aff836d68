// Stand-in for another bank plug-in's packer and the signing service behind it (login settings
// signProtocol and signPort), which are not rebuilt here: the message goes out as it is given.
package kd.ebg.aqap.banks.xib.dc.service.helper;

public class XMB_Packer {
    public static String sign(String message) {
        return message;
    }
}

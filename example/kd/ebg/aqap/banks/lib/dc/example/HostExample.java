// The start: does the host platform's part for one call of the plug-in and no more. The bank is not
// here: its replies come from files the user gives, one file per exchange.
package kd.ebg.aqap.banks.lib.dc.example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

import kd.ebg.aqap.banks.lib.dc.LibDcMetaDataImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public class HostExample {
    /**
     * Three modes: "meta" alone; a biz code, a request file and one or more reply files; or "pay"
     * with a request file, a submit reply and a query reply.
     */
    private static final String USAGE = "usage: meta | <bizCode> <request.json> <reply.json>... | pay <request.json> <submit-reply.json> <query-reply.json>";

    public static void main(String[] args) throws Exception {
        // Same order as the metadata test: base config first, then metadata, before the registered
        // classes are read.
        LibDcMetaDataImpl meta = new LibDcMetaDataImpl();
        meta.baseConfigInit();
        meta.metaDataInit();
        if (args.length == 1 && "meta".equals(args[0])) {
            print(meta);
            for (Class<? extends IBankService> service : meta.getBizImplClasses()) {
                // Each registered class must have a no-argument constructor, since every class is
                // built this way here and in registered.
                IBankService bean = service.getDeclaredConstructor().newInstance();
                System.out.println(bean.getBizCode() + "\t" + service.getName() + "\t" + bean.getBizDesc());
            }
        } else if (args.length == 4 && "pay".equals(args[0])) {
            pay(meta.getBizImplClasses(), JSON.parseObject(read(args[1]), BankPayRequest.class), read(args[2]), read(args[3]));
        } else {
            // With fewer than three arguments, or a code that no registered class returns from
            // getBizCode, bean is null, so no instanceof matches and the usage branch ends the
            // run.
            IBankService bean = args.length < 3 ? null : registered(meta.getBizImplClasses(), b -> args[0].equals(b.getBizCode()));
            // The instanceof order decides the branch for a bean that implements more than one of
            // these interfaces.
            if (bean instanceof IBalance balance) {
                BankBalanceRequest request = JSON.parseObject(read(args[1]), BankBalanceRequest.class);
                // Prints the packed message, then the parsed reply; any reply files after the
                // first are ignored here.
                System.out.println(balance.pack(request));
                print(balance.parse(request, read(args[2])));
            } else if (bean instanceof IDetail detail) {
                // One reply file a page, while parse leaves the query short of its last page.
                BankDetailRequest request = JSON.parseObject(read(args[1]), BankDetailRequest.class);
                // Each loop packs again, so the next page number goes out; if the files run out
                // first, the loop ends without a last page.
                for (int i = 2; i < args.length; i++) {
                    System.out.println(detail.pack(request));
                    print(detail.parse(request, read(args[i])));
                    // The page state lives in AbstractDetailImpl, so a detail bean that does not
                    // extend it fails this cast.
                    if (((AbstractDetailImpl) detail).isLastPage()) {
                        break;
                    }
                }
            } else if (bean instanceof IPay pay) {
                BankPayRequest request = JSON.parseObject(read(args[1]), BankPayRequest.class);
                System.out.println(pay.pack(request));
                print(pay.parse(request, read(args[2])));
            } else if (bean instanceof IQueryPay query) {
                BankPayRequest request = JSON.parseObject(read(args[1]), BankPayRequest.class);
                System.out.println(query.pack(request));
                print(query.parse(request, read(args[2])));
            } else {
                // Exit status 2 marks bad arguments.
                System.err.println(USAGE);
                System.exit(2);
            }
        }
    }

    /** Routes each payment, submits the batch with the chosen class, then asks its query class for the outcome. */
    private static void pay(List<Class<? extends IBankService>> services, BankPayRequest request, String submitReply,
                            String queryReply) throws Exception {
        List<PaymentInfo> payments = request.getPaymentInfos();
        IPretreat pretreat = (IPretreat) registered(services, b -> b instanceof IPretreat);
        // Every payment gets the batch size before routing, since routing reads it: in PaymentTest
        // two same-bank payments go to the batch class, and one goes to the single class.
        for (PaymentInfo payment : payments) {
            payment.setTotalCount(payments.size());
            pretreat.appendData(payment);
        }
        // The first payment's routed class is used for the whole batch; an empty payment list
        // throws here.
        String chosen = payments.get(0).getImplClassName();
        // appendData stores the fully qualified class name, so the match is on getName.
        IPay pay = (IPay) registered(services, b -> b.getClass().getName().equals(chosen));
        if (pay == null) {
            throw new IllegalStateException(chosen + " is not registered");
        }
        System.out.println("chosen: " + chosen);
        System.out.println(pay.pack(request));
        // The parse result is not printed; parse writes states into the same PaymentInfo objects
        // that printStates reads.
        pay.parse(request, submitReply);
        printStates(payments);
        // In PaymentTest the single transfer queries with IESI309008 and the batch with
        // IESI309011.
        IQueryPay query = pay.defaultQueryClass().getDeclaredConstructor().newInstance();
        System.out.println(query.pack(request));
        query.parse(request, queryReply);
        printStates(payments);
    }

    /** The first registered service that {@code wanted} accepts, or null. */
    private static IBankService registered(List<Class<? extends IBankService>> services, Predicate<IBankService> wanted)
            throws Exception {
        for (Class<? extends IBankService> service : services) {
            // Classes are built in list order, and those before the match are built and dropped.
            IBankService bean = service.getDeclaredConstructor().newInstance();
            if (wanted.test(bean)) {
                return bean;
            }
        }
        return null;
    }

    private static void printStates(List<PaymentInfo> payments) {
        for (PaymentInfo p : payments) {
            System.out.println(p.getBankDetailSeqID() + "\t" + p.getPaymentState() + "\t" + p.getStatusMsg() + "\t"
                    + p.getBankResponseCode() + "\t" + p.getBankResponseMsg());
        }
    }

    private static void print(Object result) {
        // DisableCircularReferenceDetect writes a repeated object in full instead of a fastjson
        // $ref pointer.
        System.out.println(JSON.toJSONString(result, SerializerFeature.PrettyFormat, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static String read(String file) throws Exception {
        // Reads the whole file as UTF-8.
        return Files.readString(Path.of(file));
    }
}

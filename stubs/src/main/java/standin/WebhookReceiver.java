// Stand-in for Discord's webhook and the website.
package standin;
import com.sun.net.httpserver.HttpServer;import java.net.InetSocketAddress;import java.nio.charset.StandardCharsets;
public class WebhookReceiver{public static void main(String[] args) throws Exception{int port=args.length>0?Integer.parseInt(args[0]):8765;HttpServer http=HttpServer.create(new InetSocketAddress("localhost",port),0);
 http.createContext("/",x->{System.out.println(x.getRequestMethod()+" "+x.getRequestURI()+" "+new String(x.getRequestBody().readAllBytes(),StandardCharsets.UTF_8));x.sendResponseHeaders(204,-1);x.close();});
 http.start();System.out.println("Webhook receiver on http://localhost:"+port+"/");}}

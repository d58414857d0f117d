// Stand-in for Discord's webhook and the website: listens on this machine and hands on every body it is sent.
package standin;
import com.sun.net.httpserver.HttpServer;import java.io.IOException;import java.net.InetSocketAddress;import java.util.function.Consumer;
public class WebhookReceiver{public static HttpServer start(int port,Consumer<String> sink) throws IOException{HttpServer http=HttpServer.create(new InetSocketAddress("localhost",port),0);http.createContext("/",x->{sink.accept(x.getRequestURI()+" "+new String(x.getRequestBody().readAllBytes()));x.sendResponseHeaders(204,-1);x.close();});http.start();return http;}
public static void main(String[] args) throws IOException{System.out.println("Webhook receiver on http://localhost:"+start(args.length>0?Integer.parseInt(args[0]):8765,System.out::println).getAddress().getPort()+"/");}}

// Stand-in for the house-ad server (c_AdManager.m_dataURL, https://ads.example/ads/), which does
// not exist here: a static file server on 127.0.0.1 that serves the files of one folder
// (stubs/ads: the ad JSON com.valritor.polysyllable.1 and its icon). Point the game at it with
// System.setProperty("polysyllable.adDataUrl", server.url()) before bb_.bbInit runs.
package com.valritor.polysyllable;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdServer{
	private final HttpServer server;

	private AdServer(HttpServer server){
		this.server=server;
	}

	/** Serves dir on an ephemeral port; a missing file answers 404. */
	public static AdServer start(File dir) throws IOException{
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		server.createContext("/",exchange->{
			File file=new File(dir,exchange.getRequestURI().getPath());
			if(!file.isFile()){
				exchange.sendResponseHeaders(404,-1);
			}else{
				byte[] body=Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200,body.length);
				try(OutputStream out=exchange.getResponseBody()){
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return new AdServer(server);
	}

	public String url(){
		return "http://127.0.0.1:"+server.getAddress().getPort()+"/";
	}

	public void stop(){
		server.stop(0);
	}

	/** Serves the folder given (default stubs/ads) until the process is stopped. */
	public static void main(String[] args) throws IOException{
		System.out.println(start(new File(args.length>0 ? args[0] : "stubs/ads")).url());
	}
}

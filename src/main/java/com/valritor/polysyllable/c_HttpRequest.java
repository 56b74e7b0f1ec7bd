package com.valritor.polysyllable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP request sent on its own thread. Its completion is reported on the game thread while it
 * is an async event source.
 */
class c_HttpRequest implements c_IAsyncEventSource{
	String m__method="";
	String m__url="";
	c_IOnHttpRequestComplete m__onComplete=null;
	int m__status=-1;
	String m__response="";
	volatile boolean m__done=false;
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__method=t_method;
		m__url=t_url;
		m__onComplete=t_onComplete;
		return this;
	}
	/**
	 * The status stays -1 if no response arrives; the body stays empty if it cannot be read.
	 */
	public final void p_Send(){
		// The request is registered before the thread starts, so p_UpdateAsyncEvents is polled
		// from then until the reply is in.
		bb_asyncevent.g_AddAsyncEventSource(this);
		new Thread(new Runnable(){
			public void run(){
				try{
					HttpURLConnection t_conn=(HttpURLConnection)new URL(m__url).openConnection();
					t_conn.setRequestMethod(m__method);
					// For error statuses getInputStream throws, so the status is kept and the body
					// stays empty.
					m__status=t_conn.getResponseCode();
					InputStream t_in=t_conn.getInputStream();
					ByteArrayOutputStream t_body=new ByteArrayOutputStream();
					byte[] t_buf=new byte[4096];
					for(int t_n=t_in.read(t_buf);t_n>=0;t_n=t_in.read(t_buf)){
						t_body.write(t_buf,0,t_n);
					}
					t_in.close();
					m__response=new String(t_body.toByteArray(),"UTF-8");
				}catch(Exception t_e){
				}
				// m__done is volatile and written last, so the game thread sees the status and
				// body once it sees m__done true.
				m__done=true;
			}
		}).start();
	}
	public final void p_UpdateAsyncEvents(){
		if(!m__done){
			return;
		}
		// The source is removed before the callback runs, so the callback is made only once.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m__onComplete.p_OnHttpRequestComplete(this);
	}
	public final int p_Status(){
		return m__status;
	}
	public final String p_ResponseText(){
		return m__response;
	}
}

/*
 * Performs HTTP calls to the push server. getUrl issues a GET and getPushToken POSTs a JSON body,
 * each on an AsyncTask worker thread. Each then passes the response body, or null on a non-200
 * status or any exception, to IGetUrlInterface.onResponse on the main thread. dohttpPost POSTs
 * synchronously to a fixed unbind endpoint and only prints the reply. All three use 5-second
 * connect and read timeouts.
 */
package cyrabex.pushlibrary;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class GetUrlRequest {
	/**
	 * 请求URL
	 * **/
	public static void getUrl(String requesturl,
			final IGetUrlInterface getUrlInterface) {
		LogUtils.showLogInfo("PSDK_LOG", "getUrl参数：" + requesturl);
		// AsyncTask.execute must be invoked on the main thread. doInBackground reads the captured
		// requesturl, not the argument passed to execute.
		new AsyncTask<String, Integer, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(String... params) {
				InputStream inStream = null;
				String result = null; // 返回值

				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(requesturl)
							.openConnection();

					conn.setConnectTimeout(5 * 1000);
					conn.setReadTimeout(5 * 1000);
					conn.setRequestMethod("GET");
					conn.connect();

					// 非 200 时直接返回
					if (conn.getResponseCode() != 200){
						// The finally block still runs here but closes nothing, because inStream
						// has not been opened yet.
						return null;
					}

					inStream = conn.getInputStream();

					// Decodes with the platform default charset and joins lines without their line
					// breaks. getPushToken, by contrast, decodes UTF-8 and keeps a "\n" after each
					// line.
					BufferedReader rd = new BufferedReader(
							new InputStreamReader(inStream));

					StringBuffer requestResult = new StringBuffer();
					String line = "";
					while ((line = rd.readLine()) != null) {
						requestResult.append(line);
					}
					result = requestResult.toString();
					return result;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (inStream != null) {
						try {
							inStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Runs on the main thread. result is null after a non-200 status or an exception,
				// so the callback must handle null.
				getUrlInterface.onResponse(result);
			}
		}.execute(requesturl);
	}

	public static void getPushToken(String req_url,String requstParam,
			final IGetUrlInterface getUrlInterface) {
		LogUtils.showLogInfo("PSDK_LOG", "getUrl参数：" + req_url);
		new AsyncTask<String, Integer, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(String... params) {
				int resultCode;
				try{
					URL url = new URL(req_url);
					HttpURLConnection connection = (HttpURLConnection) url.openConnection(); // 获取连接
					// Output must be enabled before getOutputStream. The JSON body is written in
					// full, as UTF-8, before getResponseCode sends the request and waits for the
					// reply.
					connection.setDoOutput(true);
					connection.setDoInput(true);
					connection.setUseCaches(false); // Post请求不能使用缓存
					connection.setConnectTimeout(5*1000);
					connection.setReadTimeout(5*1000);
					connection.setRequestProperty("Content-type", "application/json");
					connection.setRequestMethod("POST");

					OutputStream os = connection.getOutputStream();
					DataOutputStream dataout=new DataOutputStream(os);
					dataout.write(requstParam.getBytes("UTF-8"));
					dataout.flush();
					dataout.close();
					resultCode = connection.getResponseCode();  // 获得服务器响应的结果和状态码
					LogUtils.showLogInfo("PSDK_LOG", "getPushToken request  resultCode："+resultCode);
					// Any other status falls through to return null without reading the error
					// body.
					if (200 == resultCode) {
						StringBuffer sb = new StringBuffer();
						String readLine = new String();
						BufferedReader responseReader=new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
						while((readLine = responseReader.readLine())!=null){
							sb.append(readLine).append("\n");
						}
						responseReader.close();
						os.close();
						System.out.println(sb.toString());

						return sb.toString();
					}
				}catch(Exception e){
					e.printStackTrace();
					LogUtils.showLogInfo("PSDK_LOG", "getPushToken request  Exception：" +e.toString());
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				getUrlInterface.onResponse(result);
			}
		}.execute(req_url);
	}


	/**
	 * Runs on the calling thread, so Android throws NetworkOnMainThreadException if this is called
	 * from the main thread. The reply is only printed, failures are only logged, and nothing is
	 * returned.
	 */
	public void dohttpPost(String requstParam){
		// 创建URL对象
		URL url;
		try {
			url = new URL("http://push.example/dev/unbind");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection(); // 获取连接
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setConnectTimeout(5*1000);
			connection.setReadTimeout(5*1000);
			connection.setUseCaches(false); // Post请求不能使用缓存

			// 设置Request的Content-Type
			connection.setRequestProperty("Content-type", "application/json");
			connection.setRequestMethod("POST");

			OutputStream os = connection.getOutputStream();
			DataOutputStream dos=new DataOutputStream(os);
			dos.write(requstParam.getBytes("UTF-8"));
			dos.flush();
			dos.close();

			int resultCode = connection.getResponseCode();  // 获得服务器响应的结果和状态码

			if (200 == resultCode) {
				StringBuffer sb = new StringBuffer();
				String readLine = new String();
				BufferedReader responseReader=new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
				while((readLine = responseReader.readLine())!=null){
					sb.append(readLine).append("\n");
				}
				responseReader.close();
				os.close();
				System.out.println(sb.toString());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Relaunches a batch script forever and reports each exit code; on JVM exit, a shutdown hook
 * registered by the constructor resets two customer XML settings.
 */
package com;

import com.digitalchina.extension.util.CustomerConfigXML;

public class CCBMoniter {
	public CCBMoniter() {
		try{
			doShutDownWork();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		new CCBMoniter();
		while (true) {
			try {
				Process process = Runtime.getRuntime().exec("cmd /c 启动服务.bat");
				// Each stream is drained on its own thread so a full pipe buffer cannot stall the
				// child and hang waitFor.
				new Thread(new StreamDrainer(process.getInputStream())).start();
				new Thread(new StreamDrainer(process.getErrorStream())).start();
				//等待子进程结束
				int v = process.waitFor();
				System.out.println("Return Value:" + v);
				if (v == 0) {
					process.destroy();
					System.gc();
					System.out.println("外联平台正常关闭，即将重启！");
				}else{
					process.destroy();
					System.gc();
					System.out.println("外联平台非正常关闭，即将重启！");
				}
			} catch (Exception e1) {
				// A failed launch is only printed, and the loop retries at once with no delay.
				System.out.println("Exception:" + e1.getMessage());
			}
		}
	}
	
	private void doShutDownWork() {
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				try {
					// 获取相关类的实例
					CustomerConfigXML ccx = CustomerConfigXML.getInstance();
					// 更新XML中的参数
					ccx.setCustomerNodeText("RESTART", "0");//标识状态
					// Blanks CERTPWD so the value is not kept in the file written below.
					ccx.setCustomerNodeText("CERTPWD", "");
					// 将参数写入XML文件中
					ccx.outElementToFile(ccx.getRootElement(), "    ","GB2312");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}

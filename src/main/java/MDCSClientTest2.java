import com.pelridor.mdcs.model.DsInfoVo;
import com.pelridor.mdcs.util.DSClient;

public class MDCSClientTest2 {

	static String host = "localhost";
	static int port = 9451;
	static int timeoutms = 3000;

	/**
	 * Sends one bandwidth update through DSClient; any failure only prints its stack trace.
	 */
	public static void main(String args[]) {
		try {
			// The DS address comes from the command line, HOST PORT; without arguments the field
			// defaults above are used.
			if (args.length >= 2) {
				host = args[0];
				port = Integer.parseInt(args[1]);
			}

			DsInfoVo dsInfoVo = new DsInfoVo(host, port);
			DSClient dsclient = new DSClient(dsInfoVo);
			dsclient.updateBandWidth(30, 10, 100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Reads a server address from a fixed binary layout, not protobuf: a 64-byte UTF-16 host field at
 * startFrom, followed by a big-endian 16-bit port.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.calc.ByteUtil;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class QueryServerResponse extends BaseResponse {
    private InetAddress address = null;
    private short port;

    public InetAddress getAddress() {
        return address;
    }

    public int getPort() {
        // The port is kept as a signed short, so masking gives 0 to 65535; a stored -1 comes back
        // as 65535.
        return port & 0xffff;
    }

    @Override
    protected void parseResponse(byte[] array, int startFrom) {
        String ip = ByteUtil.readUtf16String(array, startFrom, 64);
        startFrom += 64;
        try {
            // If the host cannot be resolved, address stays null but the port is still read.
            address = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            Log.e("QueryServerResp", "error:" + ip, e);
        }
        port = ByteUtil.readShortBigEndian(array, startFrom);
        startFrom += 2;
    }
}

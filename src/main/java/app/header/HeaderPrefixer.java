/*
 * Prepends a header of a local timestamp and a random UUID, each followed by a space, to the given
 * bytes, as one link in a chain built around the next link.
 */
package app.header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class HeaderPrefixer extends ChainLink {

    public HeaderPrefixer(ChainLink next) {
	super(next);
    }

    @Override
    public byte[] encode(byte[] bytes) 
    {
	StringBuffer header = new StringBuffer();
	header.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
	header.append(" ");
	header.append(UUID.randomUUID().toString());
	header.append(" ");
	// timestamp (15) + space + UUID (36) + space
	if (header.length() != 53) {
	    // Any other header length returns an empty array instead of the prefixed input.
	    return new byte[0];
	}
	byte[] headerBytes = TextCodec.toBytes(header.toString());
	// The header bytes come first, then the input; a header encoding to 53 bytes plus 10 input
	// bytes gives 63 bytes.
	byte[] concatenated = new byte[headerBytes.length + bytes.length];
	System.arraycopy(headerBytes, 0, concatenated, 0, headerBytes.length);
	System.arraycopy(bytes,  0, concatenated, headerBytes.length, bytes.length);
	return concatenated;
    }

}

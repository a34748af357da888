// Stand-in for the Aliyun VOD player 3.x (com.aliyun.vodplayer.media): a source given by path or URL.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String source;

    private AliyunLocalSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;

        public void setSource(String source) {
            this.source = source;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source);
        }
    }
}

/*
 * Splits URL strings on "?" into the page part and the query part, turns the query into a
 * key-to-value map, and derives a Weex page name from a bundle path. getUrlParams builds on
 * TruncateUrlPage, and getWeexPageNameByUrl works on its own. All methods are static and share no
 * state, and url must not be null for the first three.
 */
package com.zensavan.common.weex;

import java.util.HashMap;
import java.util.Map;

public class CRequest {
    /**
     * 根据URL（？前）求出该请求的对象
     * @param url 如：https://xxx.com/xxx/index.html?aa=1&bb=2
     * @return 如：https://xxx.com/xxx/index.html
     */
    public static String getUrlPage(String url){
        // The split works on the trimmed text, but with no "?" the untrimmed argument comes back,
        // so " a " gives " a " while " a?b " gives "a".
        String localUrl=url.trim();
        String[] urlBr=localUrl.split("[?]");
        if(localUrl.length()>0&&urlBr.length>1&&urlBr[0]!=null){
            return urlBr[0];
        }
        return url;
    }

    /**
     * 根据URL（？后）求出该请求的参数对象
     * @param url 如：https://xxx.com/xxx/index.html?aa=1&bb=2
     * @return 如：aa=1&bb=2
     */
    public static String TruncateUrlPage(String url){
        String localUrl=url.trim();
        String[] urlBr=localUrl.split("[?]");
        // Only the second segment is returned, so "a?b?c" gives "b" and anything after a second
        // "?" is dropped; "a?" gives "" because split drops the trailing empty piece.
        if(localUrl.length()>1&&urlBr.length>1&&urlBr[1]!=null){
            return urlBr[1];
        }else{
            return "";
        }
    }

    public static Map<String, String> getUrlParams(String url)
    {
        Map<String, String> mapRequest = new HashMap<String,String>();
        String strUrlParam=TruncateUrlPage(url);
        if(strUrlParam==null)
        {
            return mapRequest;
        }
        //每个键值为一组
        String[] arrSplit=strUrlParam.split("[&]");
        for(int i=0;i<arrSplit.length;i++){
            String strSplit=arrSplit[i];
            // A pair like "bb=" splits to just ["bb"] because trailing empty strings are removed,
            // so it takes the else branch and maps to "". "aa=1=2" keeps only "1", and a repeated
            // key keeps the later value.
            String[] arrSplitEqual=strSplit.split("[=]");

            //解析出键值
            if(arrSplitEqual.length>1){
                //形如：aa=1&bb=&cc=1
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            }else{
                //形如：aa&bb&cc
                if(!"".equals(arrSplitEqual[0])){
                    //只有参数没有值，值置为空字符串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    public static  String getWeexPageNameByUrl(String uri) {
        String pagename = "weex";
        try {
            if (uri != null && uri.trim().length() != 0) {
                String[] pageurl = uri.split("dist/pages/");
                if (pageurl != null && pageurl.length >= 2) {
                    String[] pagepath = pageurl[1].split("/entry.js");
                    if (pagepath != null && pagepath.length > 0) {
                        pagename = pagepath[0].replaceAll("/", "_");
                    }
                }
                // This keeps the last 50 characters, so the deepest path segments survive.
                if (pagename.length() > 50) {
                    pagename = pagename.substring(pagename.length() - 50);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return pagename;
    }
}

// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.bean.SocializeEntity; not served by Maven
// Central): the shared item a share callback refers to.
package com.umeng.socialize.bean;

public class SocializeEntity {
}

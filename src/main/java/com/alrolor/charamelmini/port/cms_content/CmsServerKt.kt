@file:JvmName("CmsServerKt")

package com.alrolor.charamelmini.port.cms_content

/** 개발 CMS (cmsEnv=dev) */
val CMS_SERVER_DEV = CmsServer(host = "172.19.100.21", port = 8302, topicPrefix = "cms-dev")

/** 운영 CMS (cmsEnv=prod) */
val CMS_SERVER_PROD = CmsServer(host = "download.cms.example", port = 30, topicPrefix = "cms")

/** cmsEnv 값("dev"/"prod") → CMS 주소 묶음. "dev"가 아니면 운영 주소. */
fun cmsServerOf(cmsEnv: String): CmsServer =
    if (cmsEnv == "dev") CMS_SERVER_DEV else CMS_SERVER_PROD

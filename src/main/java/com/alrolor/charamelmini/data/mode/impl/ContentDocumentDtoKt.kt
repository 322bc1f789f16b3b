package com.alrolor.charamelmini.data.mode.impl
